/*
 * Declares the component method that fills a SignUpActivity's injected fields.
 */
package com.telmerio.vls.app.signup;

public interface SignUpActivityInjector  {
  void injectSignUpActivity(SignUpActivity signUpActivity);
}
