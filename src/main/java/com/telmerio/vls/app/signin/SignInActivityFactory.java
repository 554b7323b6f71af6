/*
 * Resolves the bound Activity on each get and casts it to SignInActivity. The static method does
 * the same conversion for an activity passed in and throws instead of returning null, so callers
 * without a provider can use it directly.
 */
package com.telmerio.vls.app.signin;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Narrows the bound Activity to SignInActivity for sign-in bindings.
 */
public final class SignInActivityFactory implements Provider<SignInActivity> {
  private final Provider<Activity> activityProvider;

  public SignInActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SignInActivity get() {
    return provideSignInActivity(activityProvider.get());
  }

  /**
   * A null conversion result throws instead of being returned.
   */
  public static SignInActivity provideSignInActivity(Activity activity) {
    return Preconditions.checkNotNull(SignInActivityProvider.INSTANCE.toSignInActivity(activity));
  }
}
