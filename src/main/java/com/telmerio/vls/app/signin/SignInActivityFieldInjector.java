/*
 * Stores the given sign-in presenter contract in the activity's presenter field.
 */
package com.telmerio.vls.app.signin;

public final class SignInActivityFieldInjector {
  public static void injectPresenter(SignInActivity instance,
      SignInPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
