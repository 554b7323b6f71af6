/*
 * Supplies the PeriodStatusQuery: each get pulls a SubscriptionStatusUseCase from its provider and
 * passes it with the module to provideLoadSubscriptionDetails, whose result is returned as is.
 */
package com.telmerio.vls.app.subscriptions.details;

import javax.inject.Provider;

import app.subscriptions2.PeriodStatusQuery;

import app.subscription.SubscriptionStatusUseCase;

import dagger.internal.Preconditions;

public final class SubscriptionServiceProvider implements Provider<PeriodStatusQuery> {
  public static PeriodStatusQuery provide(SubscriptionModule instance,
      SubscriptionStatusUseCase useCase) {
    // A null result from the module makes checkNotNull throw rather than return null.
    return Preconditions.checkNotNull(instance.provideLoadSubscriptionDetails(useCase));
  }

  private final SubscriptionModule module;

  private final Provider<SubscriptionStatusUseCase> useCaseProvider;

  private SubscriptionServiceProvider(SubscriptionModule module,
      Provider<SubscriptionStatusUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PeriodStatusQuery get() {
    return provide(module, useCaseProvider.get());
  }
}
