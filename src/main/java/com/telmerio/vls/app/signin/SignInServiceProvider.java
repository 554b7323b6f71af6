/*
 * Supplies SignInUseCases, which the module's provideUseCases builds from a LoginUseCase and an
 * AccountFetcher. Each get call obtains the login use case first and the account fetcher second,
 * requesting both from their providers every time.
 */
package com.telmerio.vls.app.signin;

import app.accounts.login.LoginUseCase;

import app.account.token.AccountFetcher;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignInServiceProvider implements Provider<SignInUseCases> {
  private final SignInModule module;

  private final Provider<LoginUseCase> repositoryProvider;

  private final Provider<AccountFetcher> interactorProvider;

  public SignInServiceProvider(SignInModule module,
      Provider<LoginUseCase> repositoryProvider,
      Provider<AccountFetcher> interactorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SignInUseCases get() {
    return provideSignInService(module, repositoryProvider.get(), interactorProvider.get());
  }

  public static SignInUseCases provideSignInService(SignInModule instance,
      LoginUseCase repository, AccountFetcher interactor) {
    // If provideUseCases returns null, checkNotNull turns it into an exception instead of
    // returning it.
    return Preconditions.checkNotNull(instance.provideUseCases(repository, interactor));
  }
}
