package com.telmerio.vls.app.account.reset;

import android.app.Activity;

import javax.inject.Provider;

import tm.b_2;

public final class ResetPasswordActivityFactory implements Provider {
  /**
   * Casts the given activity through the provider and passes the result through b_2.d.
   */
  public static ResetPasswordActivity provideResetPasswordActivity(Activity actual) {
    return b_2.d(ResetPasswordActivityProvider.instance.asResetPasswordActivity(actual));
  }
}
