/*
 * Supplies SignUpUseCases, which the module's provideSignUpUseCases assembles from an EmailUseCase
 * and a UserDataQuery. Each get call fetches the email use case from its provider before the user
 * data query, and passes both in that order.
 */
package com.telmerio.vls.app.signup;

import app.user.UserDataQuery;

import emails.EmailUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignUpPresenterProvider implements Provider<SignUpUseCases> {
  private final SignUpModule module;

  private final Provider<EmailUseCase> repositoryProvider;

  private final Provider<UserDataQuery> interactorProvider;

  public SignUpPresenterProvider(SignUpModule module,
      Provider<EmailUseCase> repositoryProvider,
      Provider<UserDataQuery> interactorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SignUpUseCases get() {
    return provideSignUpPresenter(module, repositoryProvider.get(), interactorProvider.get());
  }

  public static SignUpUseCases provideSignUpPresenter(SignUpModule instance,
      EmailUseCase repository, UserDataQuery interactor) {
    // checkNotNull throws if the module returns null, so consumers always get a value.
    return Preconditions.checkNotNull(instance.provideSignUpUseCases(repository, interactor));
  }
}
