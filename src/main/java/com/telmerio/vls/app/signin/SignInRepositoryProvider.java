/*
 * Supplies a LoginUseCase. Each get call obtains a LoginUseCaseImpl from its provider and hands it
 * to the module's bindSignInUseCase. The static method performs the same binding without a
 * provider.
 */
package com.telmerio.vls.app.signin;

import app.accounts.login.LoginUseCase;

import app.auth.login.LoginUseCaseImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignInRepositoryProvider implements Provider<LoginUseCase> {
  private final SignInModule module;

  private final Provider<LoginUseCaseImpl> signInUseCaseProvider;

  public SignInRepositoryProvider(SignInModule module,
      Provider<LoginUseCaseImpl> signInUseCaseProvider) {
    this.module = module;
    this.signInUseCaseProvider = signInUseCaseProvider;
  }

  @Override
  public LoginUseCase get() {
    return provideSignInRepository(module, signInUseCaseProvider.get());
  }

  public static LoginUseCase provideSignInRepository(SignInModule instance,
      LoginUseCaseImpl signInUseCase) {
    // A null binding result is rejected with an exception.
    return Preconditions.checkNotNull(instance.bindSignInUseCase(signInUseCase));
  }
}
