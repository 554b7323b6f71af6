/*
 * Puts the given SignUpPresenter into the sign-up activity's presenter field.
 */
package com.telmerio.vls.app.signup;

public final class SignUpActivityFieldInjector {
  public static void injectPresenter(SignUpActivity instance, SignUpPresenter presenter) {
    instance.presenter = presenter;
  }
}
