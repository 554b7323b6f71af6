/*
 * Resolves the bound Activity on each get and casts it to SignUpActivity. The static method does
 * the same conversion for an activity passed in and throws instead of returning null, so callers
 * without a provider can use it directly.
 */
package com.telmerio.vls.app.signup;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Narrows the bound Activity to SignUpActivity for sign-up bindings.
 */
public final class SignUpActivityFactory implements Provider<SignUpActivity> {
  private final Provider<Activity> activityProvider;

  public SignUpActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SignUpActivity get() {
    return provideSignUpActivity(activityProvider.get());
  }

  /**
   * A null conversion result throws instead of being returned.
   */
  public static SignUpActivity provideSignUpActivity(Activity activity) {
    return Preconditions.checkNotNull(SignUpActivityProvider.INSTANCE.toSignUpActivity(activity));
  }
}
