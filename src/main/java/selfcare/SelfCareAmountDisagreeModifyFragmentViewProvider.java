/*
 * Produces the SelfCareAmountDisagreeView by passing the modify fragment, fetched per get, to the
 * SelfCareModule's provideView; the same module instance serves every call.
 */
package selfcare;

import com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment;

import javax.inject.Provider;

public final class SelfCareAmountDisagreeModifyFragmentViewProvider implements Provider<SelfCareAmountDisagreeView> {
  private final SelfCareModule module;
  private final Provider<SelfCareAmountDisagreeModifyFragment> fragment;

  public SelfCareAmountDisagreeModifyFragmentViewProvider(SelfCareModule module,
      Provider<SelfCareAmountDisagreeModifyFragment> fragment) {
    this.module = module;
    this.fragment = fragment;
  }

  @Override
  public SelfCareAmountDisagreeView get() {
    return provideViewFromFragment(module, fragment.get());
  }

  public static SelfCareAmountDisagreeView provideViewFromFragment(SelfCareModule instance,
      SelfCareAmountDisagreeModifyFragment fragment) {
    // A null view from the module throws NullPointerException rather than reaching callers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
