/*
 * Supplies a SubscriptionPeriodsUseCase: each get takes a SubscriptionPeriodItemsFetcher from its
 * provider and passes it to the module's bindLoadSubscriptions. The static provideUseCase makes
 * the same call with explicit arguments and throws on a null result. Its type matches the input
 * that SelfCarePresenterFactory expects.
 */
package selfcare2;

import javax.inject.Provider;

import subscription.periods.SubscriptionPeriodsUseCase;

import subscriptions.SubscriptionPeriodItemsFetcher;

import dagger.internal.Preconditions;

public final class SelfCareUseCaseFactory implements Provider<SubscriptionPeriodsUseCase> {
    private final SelfCareModule module;
    private final Provider<SubscriptionPeriodItemsFetcher> itemsFetcherProvider;

    private SelfCareUseCaseFactory(SelfCareModule module, Provider<SubscriptionPeriodItemsFetcher> itemsFetcherProvider) {
        this.module = module;
        this.itemsFetcherProvider = itemsFetcherProvider;
    }

    public SubscriptionPeriodsUseCase get() {
        return provideUseCase(this.module, this.itemsFetcherProvider.get());
    }

    public static SubscriptionPeriodsUseCase provideUseCase(SelfCareModule module, SubscriptionPeriodItemsFetcher itemsFetcher) {
        return Preconditions.checkNotNullFromProvides(module.bindLoadSubscriptions(itemsFetcher));
    }
}
