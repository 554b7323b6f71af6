/*
 * Builds the ResetPasswordUseCases bundle from three use cases. get() resolves the contract, login
 * and self-care providers, in that order because Java evaluates arguments left to right, then
 * passes them with the fixed module to provideUseCases. Each call resolves all three providers
 * again; this class keeps no result between calls.
 */
package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import account.auth.ContractUseCase;
import account.auth.LoginUseCase;

import domain.selfcare.SelfCareCaseUseCase;

import dagger.internal.Preconditions;

public final class ResetViewModelFactory implements Provider {
  private final ResetPasswordModule module;

  private final Provider<ContractUseCase> contractUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SelfCareCaseUseCase> selfCareCaseUseCaseProvider;

  public ResetViewModelFactory(ResetPasswordModule module, Provider<ContractUseCase> contractUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<SelfCareCaseUseCase> selfCareCaseUseCaseProvider) {
    this.module = module;
    this.contractUseCaseProvider = contractUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.selfCareCaseUseCaseProvider = selfCareCaseUseCaseProvider;
  }

  @Override
  public ResetPasswordUseCases get() {
    return provideResetViewModel(module, contractUseCaseProvider.get(), loginUseCaseProvider.get(),
        selfCareCaseUseCaseProvider.get());
  }

  public static ResetPasswordUseCases provideResetViewModel(ResetPasswordModule module,
      ContractUseCase contractUseCase, LoginUseCase loginUseCase,
      SelfCareCaseUseCase selfCareCaseUseCase) {
    // Arguments must follow provideUseCases' order: contract, login, self-care. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUseCases(contractUseCase, loginUseCase, selfCareCaseUseCase));
  }
}
