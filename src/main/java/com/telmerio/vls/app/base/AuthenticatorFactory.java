package com.telmerio.vls.app.base;

import javax.inject.Provider;

import account4.AccountForm;

import tm.b_2;

public final class AuthenticatorFactory implements Provider {
  /**
   * Passes the account form presenter to the module's authenticate provision and the result
   * through b_2.d.
   */
  public static AccountForm provideAuthenticator(AppModule module, AccountForm.AccountFormPresenter accountFormPresenter) {
    return b_2.d(module.provideAuthenticate(accountFormPresenter));
  }
}
