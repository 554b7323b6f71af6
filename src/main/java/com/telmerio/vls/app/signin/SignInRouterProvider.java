/*
 * Supplies a SignInView. Each get call obtains the SignInActivity from its provider and asks the
 * module's provideView for the view built from it.
 */
package com.telmerio.vls.app.signin;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignInRouterProvider implements Provider<SignInView> {
  private final SignInModule module;

  private final Provider<SignInActivity> activityProvider;

  public SignInRouterProvider(SignInModule module, Provider<SignInActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignInView get() {
    return provideSignInRouter(module, activityProvider.get());
  }

  public static SignInView provideSignInRouter(SignInModule instance, SignInActivity activity) {
    // checkNotNull makes a null view fail here with an exception.
    return Preconditions.checkNotNull(instance.provideView(activity));
  }
}
