/*
 * Supplies the SubscriptionView by passing the SubscriptionActivity, pulled from its provider on
 * each get, to SubscriptionModule.provideView; the static provide does the same for an activity
 * already at hand.
 */
package com.telmerio.vls.app.subscriptions.details;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SubscriptionStateProvider implements Provider<SubscriptionView> {
  public static SubscriptionView provide(SubscriptionModule instance,
      SubscriptionActivity activity) {
    // Throws if the module returns null.
    return Preconditions.checkNotNull(instance.provideView(activity));
  }

  private final SubscriptionModule module;

  private final Provider<SubscriptionActivity> activityProvider;

  private SubscriptionStateProvider(SubscriptionModule module,
      Provider<SubscriptionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscriptionView get() {
    return provide(module, activityProvider.get());
  }
}
