/*
 * Provides a SelfCareDepositContract by fetching a SelfCareDepositPresenter from presenterProvider
 * on each get and passing it to the module's providePresenter. The static providePresenter runs
 * that same step for any module and presenter and sends the result through Preconditions.d.
 */
package app.selfcare.deposit;

import com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositPresenter;

import javax.inject.Provider;

public final class SelfCareDepositPresenterFactory implements Provider<SelfCareDepositContract> {
  private final DepositModule module;

  private final Provider<SelfCareDepositPresenter> presenterProvider;

  private SelfCareDepositPresenterFactory(DepositModule module,
      Provider<SelfCareDepositPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SelfCareDepositContract get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static SelfCareDepositContract providePresenter(DepositModule instance,
      SelfCareDepositPresenter presenter) {
    return dagger.internal.Preconditions.d(instance.providePresenter(presenter));
  }
}
