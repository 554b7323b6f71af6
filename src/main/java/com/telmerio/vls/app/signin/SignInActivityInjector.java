/*
 * Declares the component method that fills a SignInActivity's injected fields.
 */
package com.telmerio.vls.app.signin;

public interface SignInActivityInjector  {
  void injectSignInActivity(SignInActivity signInActivity);
}
