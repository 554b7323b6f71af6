/*
 * Converts the Fragment from another provider into a SelfCareAmountDisagreeModifyFragment through
 * SelfCareFragmentMapper's asAmountDisagreeFragment, on each get.
 */
package selfcare;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment;

import javax.inject.Provider;

public final class SelfCareAmountDisagreeModifyFragmentProvider implements Provider<SelfCareAmountDisagreeModifyFragment> {
  private final Provider<Fragment> fragment;

  public SelfCareAmountDisagreeModifyFragmentProvider(Provider<Fragment> fragment) {
    this.fragment = fragment;
  }

  @Override
  public SelfCareAmountDisagreeModifyFragment get() {
    return provideModifyFragment(fragment.get());
  }

  public static SelfCareAmountDisagreeModifyFragment provideModifyFragment(Fragment fragment) {
    // If the mapper returns null, checkNotNullFromProvides throws NullPointerException, so get
    // never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SelfCareFragmentMapper.INSTANCE.asAmountDisagreeFragment(fragment));
  }
}
