package com.telmerio.vls.app.account.reset;

import account.auth.ContractUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ResetAuthenticatorFactory implements Provider {
  /**
   * Binds the contract implementation through the reset-password binding and passes the result
   * through Preconditions.d.
   */
  public static ContractUseCase provideAuthenticator(ContractUseCase.ContractUseCaseImpl contractUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(ResetPasswordBindingModule.instance.bindResetPassword(contractUseCaseImpl));
  }
}
