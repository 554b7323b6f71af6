package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import tm.b_2;

public final class ResetPresenterFactory implements Provider {
  /**
   * Delegates to the module's presenter provision and passes the result through b_2.d.
   */
  public static ResetPasswordContract provideResetPresenter(ResetPasswordModule module,
      ResetPasswordPresenter contract) {
    return b_2.d(module.providePresenter(contract));
  }
}
