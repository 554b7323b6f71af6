package com.telmerio.vls.app.account.reset;

import account.auth.ContractUseCase;

import javax.inject.Provider;

import tm.b_2;

public final class ResetAuthenticatorFactory implements Provider {
  /**
   * Binds the contract implementation through the reset-password binding and passes the result
   * through b_2.d.
   */
  public static ContractUseCase provideAuthenticator(ContractUseCase.ContractUseCaseImpl contractUseCaseImpl) {
    return b_2.d(ResetPasswordBindingModule.instance.bindResetPassword(contractUseCaseImpl));
  }
}
