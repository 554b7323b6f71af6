package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ResetRouterFactory implements Provider {
  private final ResetPasswordModule module;

  private final Provider<ResetPasswordActivity> sourceProvider;

  public ResetRouterFactory(ResetPasswordModule module, Provider<ResetPasswordActivity> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ResetPasswordView get() {
    return provideResetRouter(module, sourceProvider.get());
  }

  /**
   * Asks the module for the view bound to the given activity and passes it through Preconditions.d.
   */
  public static ResetPasswordView provideResetRouter(ResetPasswordModule module, ResetPasswordActivity source) {
    return Preconditions.checkNotNullFromProvides(module.provideView(source));
  }
}
