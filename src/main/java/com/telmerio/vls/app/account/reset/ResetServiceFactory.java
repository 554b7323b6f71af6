package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import account.auth.LoginUseCase;

import tm.b_2;

/**
 * Static factory that hands the binding module's update-user binding for the given login
 * implementation through b_2.d.
 */
public final class ResetServiceFactory implements Provider {
  public static LoginUseCase provideResetService(LoginUseCase.LoginUseCaseImpl loginUseCaseImpl) {
    return b_2.d(ResetPasswordBindingModule.instance.bindUpdateUser(loginUseCaseImpl));
  }
}
