/*
 * Provides a DepositView by fetching a SelfCareDepositFragment from fragmentProvider on each get
 * and passing it to the module's provideView. The static provideDependency runs that same step for
 * any module and fragment passed in, and the result goes through Preconditions.d before it is
 * returned.
 */
package app.selfcare.deposit;

import com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositFragment;

import javax.inject.Provider;

public final class SelfCareDepositFragmentDependencyFactory implements Provider<DepositView> {
  private final DepositModule module;

  private final Provider<SelfCareDepositFragment> fragmentProvider;

  private SelfCareDepositFragmentDependencyFactory(DepositModule module,
      Provider<SelfCareDepositFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DepositView get() {
    return provideDependency(module, fragmentProvider.get());
  }

  public static DepositView provideDependency(DepositModule instance,
      SelfCareDepositFragment fragment) {
    return dagger.internal.Preconditions.d(instance.provideView(fragment));
  }
}
