/*
 * Builds SubscriptionUseCases from three query objects. Each get pulls a value from the
 * PeriodQuery, PeriodStatusQuery and AutoRenewalQuery providers, in that order, and passes them
 * with the module to provideUseCases. The static provide lets callers that already hold the three
 * queries build the result without this wrapper.
 */
package com.telmerio.vls.app.subscriptions.details;

import javax.inject.Provider;

import app.subscriptions2.PeriodQuery;
import app.subscriptions2.PeriodStatusQuery;
import app.subscriptions2.AutoRenewalQuery;

import dagger.internal.Preconditions;

public final class SubscriptionControllerProvider implements Provider<SubscriptionUseCases> {
  public static SubscriptionUseCases provide(SubscriptionModule instance,
      PeriodQuery periodQuery, PeriodStatusQuery periodStatusQuery,
      AutoRenewalQuery autoRenewalQuery) {
    // A null from the module makes checkNotNull throw instead of handing null on.
    return Preconditions.checkNotNull(instance.provideUseCases(periodQuery, periodStatusQuery, autoRenewalQuery));
  }

  private final SubscriptionModule module;

  private final Provider<PeriodQuery> periodQueryProvider;

  private final Provider<PeriodStatusQuery> periodStatusQueryProvider;

  private final Provider<AutoRenewalQuery> autoRenewalQueryProvider;

  private SubscriptionControllerProvider(SubscriptionModule module,
      Provider<PeriodQuery> periodQueryProvider,
      Provider<PeriodStatusQuery> periodStatusQueryProvider,
      Provider<AutoRenewalQuery> autoRenewalQueryProvider) {
    this.module = module;
    this.periodQueryProvider = periodQueryProvider;
    this.periodStatusQueryProvider = periodStatusQueryProvider;
    this.autoRenewalQueryProvider = autoRenewalQueryProvider;
  }

  @Override
  public SubscriptionUseCases get() {
    return provide(module, periodQueryProvider.get(), periodStatusQueryProvider.get(), autoRenewalQueryProvider.get());
  }
}
