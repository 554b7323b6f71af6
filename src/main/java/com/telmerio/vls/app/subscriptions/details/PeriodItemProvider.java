/*
 * Supplies a PeriodItem: each get pulls the SubscriptionActivity from its provider and passes it
 * to SubscriptionModule.providePeriodItem, and the static provide does the same for callers that
 * already hold both values.
 */
package com.telmerio.vls.app.subscriptions.details;

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PeriodItemProvider implements Provider<PeriodItem> {
  public static PeriodItem provide(SubscriptionModule instance, SubscriptionActivity activity) {
    // checkNotNull throws if the module returns null.
    return Preconditions.checkNotNull(instance.providePeriodItem(activity));
  }

  private final SubscriptionModule module;

  private final Provider<SubscriptionActivity> activityProvider;

  private PeriodItemProvider(SubscriptionModule module,
      Provider<SubscriptionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PeriodItem get() {
    return provide(module, activityProvider.get());
  }
}
