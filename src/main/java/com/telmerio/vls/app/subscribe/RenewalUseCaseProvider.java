/*
 * Combines a SubscribeUseCase and a SubscriptionPaymentUseCase into SubscribeUseCases via
 * SubscribeModule.provideUseCases. get() draws the subscribe use case first and the payment use
 * case second, in argument order, so any side effect of creating them happens in that order. A
 * null result throws NullPointerException.
 */
package com.telmerio.vls.app.subscribe;

import app.subscribe.tracking.SubscribeUseCase;
import app.subscribe.tracking.SubscriptionPaymentUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RenewalUseCaseProvider implements Provider<SubscribeUseCases> {
  private final SubscribeModule module;

  private final Provider<SubscribeUseCase> subscribeUseCaseProvider;

  private final Provider<SubscriptionPaymentUseCase> renewalProvider;

  public RenewalUseCaseProvider(SubscribeModule module,
      Provider<SubscribeUseCase> subscribeUseCaseProvider,
      Provider<SubscriptionPaymentUseCase> renewalProvider) {
    this.module = module;
    this.subscribeUseCaseProvider = subscribeUseCaseProvider;
    this.renewalProvider = renewalProvider;
  }

  @Override
  public SubscribeUseCases get() {
    return provideRenewalUseCase(module, subscribeUseCaseProvider.get(), renewalProvider.get());
  }

  public static SubscribeUseCases provideRenewalUseCase(SubscribeModule instance,
      SubscribeUseCase subscribeUseCase, SubscriptionPaymentUseCase renewal) {
    return Preconditions.checkNotNullFromProvides(instance.provideUseCases(subscribeUseCase, renewal));
  }
}
