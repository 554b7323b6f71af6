/*
 * Supplies the AutoRenewalQuery by passing an AutoRenewUseCase from its provider to
 * SubscriptionModule.provideUpdateAutoRenewal on each get; the static provide accepts the use case
 * directly.
 */
package com.telmerio.vls.app.subscriptions.details;

import javax.inject.Provider;

import app.subscriptions2.AutoRenewalQuery;

import app.subscription.AutoRenewUseCase;

import dagger.internal.Preconditions;

public final class SubscriptionUseCaseProvider implements Provider<AutoRenewalQuery> {
  public static AutoRenewalQuery provide(SubscriptionModule instance,
      AutoRenewUseCase useCase) {
    // checkNotNull makes a null from the module fail here rather than at a later use.
    return Preconditions.checkNotNull(instance.provideUpdateAutoRenewal(useCase));
  }

  private final SubscriptionModule module;

  private final Provider<AutoRenewUseCase> useCaseProvider;

  private SubscriptionUseCaseProvider(SubscriptionModule module,
      Provider<AutoRenewUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AutoRenewalQuery get() {
    return provide(module, useCaseProvider.get());
  }
}
