/*
 * Turns the current Activity into a SubscriptionActivity: get pulls the Activity from its
 * provider, and provide passes it to SubscriptionActivityCaster.INSTANCE, rejecting a null result
 * with checkNotNull.
 */
package com.telmerio.vls.app.subscriptions.details;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SubscriptionActivityProvider implements Provider<SubscriptionActivity> {
  public static SubscriptionActivity provide(Activity input) {
    return Preconditions.checkNotNull(SubscriptionActivityCaster.INSTANCE.castToSubscriptionActivity(input));
  }

  @Override
  public SubscriptionActivity get() {
    return provide(activityProvider.get());
  }

  private final Provider<Activity> activityProvider;

  private SubscriptionActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }
}
