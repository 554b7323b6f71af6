/*
 * Supplies the reset-password presenter contract by pulling a ResetPasswordPresenter from the
 * wrapped provider and passing it to ResetPasswordModule.providePresenter. The module is fixed at
 * construction, while the presenter is fetched again on every get() call.
 */
package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ResetPresenterFactory implements Provider {
  private final ResetPasswordModule module;

  private final Provider<ResetPasswordPresenter> contractProvider;

  public ResetPresenterFactory(ResetPasswordModule module, Provider<ResetPasswordPresenter> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public ResetPasswordContract get() {
    return provideResetPresenter(module, contractProvider.get());
  }

  /**
   * Delegates to the module's presenter provision and passes the result through Preconditions.d.
   */
  public static ResetPasswordContract provideResetPresenter(ResetPasswordModule module,
      ResetPasswordPresenter contract) {
    // Throws NullPointerException if providePresenter returns null.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(contract));
  }
}
