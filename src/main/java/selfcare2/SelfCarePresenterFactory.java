/*
 * Supplies SelfCareUseCases rather than a presenter type: each get takes a
 * SubscriptionPeriodsUseCase from its provider and passes it to the module's provideUseCases. The
 * static providePresenter makes that same call with explicit arguments and throws when the module
 * returns null, so the provider never yields null.
 */
package selfcare2;

import javax.inject.Provider;

import subscription.periods.SubscriptionPeriodsUseCase;

import subscriptions.selfcare.SelfCareUseCases;

import dagger.internal.Preconditions;

public final class SelfCarePresenterFactory implements Provider<SelfCareUseCases> {
    private final SelfCareModule module;
    private final Provider<SubscriptionPeriodsUseCase> subscriptionPeriodsUseCaseProvider;

    private SelfCarePresenterFactory(SelfCareModule module, Provider<SubscriptionPeriodsUseCase> subscriptionPeriodsUseCaseProvider) {
        this.module = module;
        this.subscriptionPeriodsUseCaseProvider = subscriptionPeriodsUseCaseProvider;
    }

    public SelfCareUseCases get() {
        return providePresenter(this.module, this.subscriptionPeriodsUseCaseProvider.get());
    }

    public static SelfCareUseCases providePresenter(SelfCareModule module, SubscriptionPeriodsUseCase useCase) {
        return Preconditions.checkNotNullFromProvides(module.provideUseCases(useCase));
    }
}
