/*
 * Supplies a PeriodStatusQuery by giving the SubscriptionStatusUseCase from useCaseProvider to
 * SelfCareModule.provideLoadSubscriptionDetails. The resulting query is the first input
 * SelfCareUseCaseProvider needs, so this provider can supply that one.
 */
package app.selfcare.changesupport;

import javax.inject.Provider;

import app.subscription.SubscriptionStatusUseCase;
import app.subscriptions2.PeriodStatusQuery;

import dagger.internal.Preconditions;

public final class SelfCareServiceProvider implements Provider<PeriodStatusQuery> {
  private final SelfCareModule module;
  private final Provider<SubscriptionStatusUseCase> useCaseProvider;

  public SelfCareServiceProvider(
      SelfCareModule module,
      Provider<SubscriptionStatusUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PeriodStatusQuery get() {
    return provideService(module, useCaseProvider.get());
  }

  /**
   * Proxies {@link SelfCareModule#provideLoadSubscriptionDetails(SubscriptionStatusUseCase)}.
   */
  public static PeriodStatusQuery provideService(
      SelfCareModule instance,
      SubscriptionStatusUseCase useCase) {
    // NullPointerException follows if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoadSubscriptionDetails(useCase));
  }
}
