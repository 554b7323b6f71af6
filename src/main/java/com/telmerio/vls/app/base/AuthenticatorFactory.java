package com.telmerio.vls.app.base;

import javax.inject.Provider;

import account4.AccountForm;

import dagger.internal.Preconditions;

public final class AuthenticatorFactory {
  /**
   * Passes the account form presenter to the module's authenticate provision and the result
   * through Preconditions.d.
   */
  public static AccountForm provideAuthenticator(AppModule module, AccountForm.AccountFormPresenter accountFormPresenter) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticate(accountFormPresenter));
  }
}
