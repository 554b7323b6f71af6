/*
 * Supplies an EmailUseCase. Each get call fetches an EmailUseCase.EmailInteractor from its
 * provider and hands it to the module's provideGetUser.
 */
package com.telmerio.vls.app.signup;

import emails.EmailUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignUpRepositoryProvider implements Provider<EmailUseCase> {
  private final SignUpModule module;

  private final Provider<EmailUseCase.EmailInteractor> getUserProvider;

  public SignUpRepositoryProvider(SignUpModule module,
      Provider<EmailUseCase.EmailInteractor> getUserProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
  }

  @Override
  public EmailUseCase get() {
    return provideSignUpRepository(module, getUserProvider.get());
  }

  public static EmailUseCase provideSignUpRepository(SignUpModule instance,
      EmailUseCase.EmailInteractor getUser) {
    // A null result from provideGetUser fails here with an exception.
    return Preconditions.checkNotNull(instance.provideGetUser(getUser));
  }
}
