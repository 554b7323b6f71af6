/*
 * Supplies a ContractUseCase by pulling an implementation from the wrapped provider and binding it
 * through ResetPasswordBindingModule.instance.bindResetPassword. The static method only does the
 * binding, so it also works with an implementation obtained elsewhere.
 */
package com.telmerio.vls.app.account.reset;

import account.auth.ContractUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ResetAuthenticatorFactory implements Provider {
  private final Provider<ContractUseCase.ContractUseCaseImpl> contractUseCaseImplProvider;

  public ResetAuthenticatorFactory(Provider<ContractUseCase.ContractUseCaseImpl> contractUseCaseImplProvider) {
    this.contractUseCaseImplProvider = contractUseCaseImplProvider;
  }

  @Override
  public ContractUseCase get() {
    return provideAuthenticator(contractUseCaseImplProvider.get());
  }

  /**
   * Binds the contract implementation through the reset-password binding and passes the result
   * through Preconditions.d.
   */
  public static ContractUseCase provideAuthenticator(ContractUseCase.ContractUseCaseImpl contractUseCaseImpl) {
    // A null result from the binding throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(ResetPasswordBindingModule.instance.bindResetPassword(contractUseCaseImpl));
  }
}
