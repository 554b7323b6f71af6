/*
 * Contract through which a component injects a ResetPasswordActivity's members in one call.
 */
package com.telmerio.vls.app.account.reset;

import com.telmerio.vls.app.ResetPasswordActivity;

public interface ResetPasswordActivityInjector {
  void inject(ResetPasswordActivity resetPasswordActivity);
}
