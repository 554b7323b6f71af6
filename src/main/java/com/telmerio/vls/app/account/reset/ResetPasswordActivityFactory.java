/*
 * Turns the Activity from the wrapped provider into a ResetPasswordActivity through
 * ResetPasswordActivityProvider.instance.asResetPasswordActivity. get() fetches the activity again
 * on each call; the static method converts one the caller already holds.
 */
package com.telmerio.vls.app.account.reset;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ResetPasswordActivityFactory implements Provider {
  private final Provider<Activity> actualProvider;

  public ResetPasswordActivityFactory(Provider<Activity> actualProvider) {
    this.actualProvider = actualProvider;
  }

  @Override
  public ResetPasswordActivity get() {
    return provideResetPasswordActivity(actualProvider.get());
  }

  /**
   * Casts the given activity through the provider and passes the result through Preconditions.d.
   */
  public static ResetPasswordActivity provideResetPasswordActivity(Activity actual) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ResetPasswordActivityProvider.instance.asResetPasswordActivity(actual));
  }
}
