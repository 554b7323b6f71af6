/*
 * Supplies a SignUpView. Each get call obtains the SignUpActivity from its provider and passes it
 * to the module's provideSignUpNavigator.
 */
package com.telmerio.vls.app.signup;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignUpViewProvider implements Provider<SignUpView> {
  private final SignUpModule module;

  private final Provider<SignUpActivity> activityProvider;

  public SignUpViewProvider(SignUpModule module, Provider<SignUpActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignUpView get() {
    return provideSignUpView(module, activityProvider.get());
  }

  public static SignUpView provideSignUpView(SignUpModule instance, SignUpActivity activity) {
    // If the module returns a null navigator, checkNotNull throws.
    return Preconditions.checkNotNull(instance.provideSignUpNavigator(activity));
  }
}
