/*
 * Supplies a SubscriptionPaymentUseCase built from a SubscriptionRulesProcessor via
 * SubscribeDataModule.INSTANCE.provideLoadPackage. get() fetches the processor from its provider
 * on each call, and the static method serves callers that already hold a processor. Either way, a
 * null use case throws NullPointerException.
 */
package com.telmerio.vls.app.subscribe;

import subscribe.SubscriptionRulesProcessor;
import app.subscribe.tracking.SubscriptionPaymentUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RenewalRepositoryProvider implements Provider<SubscriptionPaymentUseCase> {
  private final Provider<SubscriptionRulesProcessor> subscriptionRulesProcessorProvider;

  public RenewalRepositoryProvider(
      Provider<SubscriptionRulesProcessor> subscriptionRulesProcessorProvider) {
    this.subscriptionRulesProcessorProvider = subscriptionRulesProcessorProvider;
  }

  @Override
  public SubscriptionPaymentUseCase get() {
    return provideRenewalRepository(subscriptionRulesProcessorProvider.get());
  }

  public static SubscriptionPaymentUseCase provideRenewalRepository(
      SubscriptionRulesProcessor processor) {
    return Preconditions.checkNotNullFromProvides(SubscribeDataModule.INSTANCE.provideLoadPackage(processor));
  }
}
