/*
 * Supplies the PeriodQuery by handing a RepositoryBackedUseCase, pulled from its provider on each
 * get, to SubscriptionModule.provideDownloadReceipt; the static provide takes the use case
 * directly.
 */
package com.telmerio.vls.app.subscriptions.details;

import javax.inject.Provider;

import app.subscriptions2.PeriodQuery;

import app.subscription.RepositoryBackedUseCase;

import dagger.internal.Preconditions;

public final class SubscriptionRepositoryProvider implements Provider<PeriodQuery> {
  public static PeriodQuery provide(SubscriptionModule instance, RepositoryBackedUseCase useCase) {
    // checkNotNull turns a null from the module into an exception, so callers never receive a null
    // query.
    return Preconditions.checkNotNull(instance.provideDownloadReceipt(useCase));
  }

  private final SubscriptionModule module;

  private final Provider<RepositoryBackedUseCase> useCaseProvider;

  private SubscriptionRepositoryProvider(SubscriptionModule module,
      Provider<RepositoryBackedUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PeriodQuery get() {
    return provide(module, useCaseProvider.get());
  }
}
