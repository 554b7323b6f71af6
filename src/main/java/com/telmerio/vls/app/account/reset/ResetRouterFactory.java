package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ResetRouterFactory implements Provider {
  /**
   * Asks the module for the view bound to the given activity and passes it through Preconditions.d.
   */
  public static ResetPasswordView provideResetRouter(ResetPasswordModule module, ResetPasswordActivity source) {
    return Preconditions.checkNotNullFromProvides(module.provideView(source));
  }
}
