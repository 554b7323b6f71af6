package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import account.auth.ContractUseCase;
import account.auth.LoginUseCase;

import domain.selfcare.SelfCareCaseUseCase;

import dagger.internal.Preconditions;

public final class ResetViewModelFactory implements Provider {
  /**
   * Builds the use-case bundle from the three use cases in the order the module expects: contract,
   * login, then self-care.
   */
  public static ResetPasswordUseCases provideResetViewModel(ResetPasswordModule module,
      ContractUseCase contractUseCase, LoginUseCase loginUseCase,
      SelfCareCaseUseCase selfCareCaseUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideUseCases(contractUseCase, loginUseCase, selfCareCaseUseCase));
  }
}
