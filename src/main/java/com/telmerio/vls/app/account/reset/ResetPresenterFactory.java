package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ResetPresenterFactory implements Provider {
  /**
   * Delegates to the module's presenter provision and passes the result through Preconditions.d.
   */
  public static ResetPasswordContract provideResetPresenter(ResetPasswordModule module,
      ResetPasswordPresenter contract) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(contract));
  }
}
