/*
 * Assembles SubscriptionUseCases from a PeriodStatusQuery and a SelfCareCaseUseCase via
 * SelfCareModule.provideUseCases. Those two inputs are the output types of SelfCareServiceProvider
 * and SelfCareRepositoryProvider.
 */
package app.selfcare.changesupport;

import javax.inject.Provider;

import app.subscriptions2.PeriodStatusQuery;
import domain.selfcare.SelfCareCaseUseCase;
import subscription.detail.SubscriptionUseCases;

import dagger.internal.Preconditions;

public final class SelfCareUseCaseProvider implements Provider<SubscriptionUseCases> {
  private final SelfCareModule module;
  private final Provider<PeriodStatusQuery> queryProvider;
  private final Provider<SelfCareCaseUseCase> useCaseProvider;

  public SelfCareUseCaseProvider(
      SelfCareModule module,
      Provider<PeriodStatusQuery> queryProvider,
      Provider<SelfCareCaseUseCase> useCaseProvider) {
    this.module = module;
    this.queryProvider = queryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SubscriptionUseCases get() {
    // Java evaluates arguments left to right, so queryProvider.get() runs before
    // useCaseProvider.get(); both are requested afresh on every call.
    return provideUseCase(module, queryProvider.get(), useCaseProvider.get());
  }

  /**
   * Proxies {@link SelfCareModule#provideUseCases(PeriodStatusQuery, SelfCareCaseUseCase)}.
   */
  public static SubscriptionUseCases provideUseCase(
      SelfCareModule instance,
      PeriodStatusQuery query,
      SelfCareCaseUseCase useCase) {
    // Throws NullPointerException if provideUseCases returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUseCases(query, useCase));
  }
}
