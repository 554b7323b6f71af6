package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import tm.b_2;

public final class ResetRouterFactory implements Provider {
  /**
   * Asks the module for the view bound to the given activity and passes it through b_2.d.
   */
  public static ResetPasswordView provideResetRouter(ResetPasswordModule module, ResetPasswordActivity source) {
    return b_2.d(module.provideView(source));
  }
}
