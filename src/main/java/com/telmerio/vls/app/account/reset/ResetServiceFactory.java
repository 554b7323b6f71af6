/*
 * get() draws a LoginUseCaseImpl from the injected provider and binds it through
 * ResetPasswordBindingModule.instance.bindUpdateUser, returning it as a LoginUseCase.
 */
package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import account.auth.LoginUseCase;

import dagger.internal.Preconditions;

/**
 * Static factory that hands the binding module's update-user binding for the given login
 * implementation through Preconditions.d.
 */
public final class ResetServiceFactory implements Provider {
  /**
   * Queried again on every get(); any reuse of instances depends on the provider passed in.
   */
  private final Provider<LoginUseCase.LoginUseCaseImpl> loginUseCaseImplProvider;

  public ResetServiceFactory(Provider<LoginUseCase.LoginUseCaseImpl> loginUseCaseImplProvider) {
    this.loginUseCaseImplProvider = loginUseCaseImplProvider;
  }

  @Override
  public LoginUseCase get() {
    return provideResetService(loginUseCaseImplProvider.get());
  }

  public static LoginUseCase provideResetService(LoginUseCase.LoginUseCaseImpl loginUseCaseImpl) {
    // A null binding result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(ResetPasswordBindingModule.instance.bindUpdateUser(loginUseCaseImpl));
  }
}
