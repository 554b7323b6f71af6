package app.selfcare.terminate2;

import subscribe.offer.Checks;

import javax.inject.Provider;

import domain.selfcare.SelfCareCaseUseCase;

import app.shop.query.ShopFetcher;

/**
 * Static factory that combines the case use case and the shop fetcher into one
 * TerminateCommentUseCases object.
 */
public final class SubscriptionTerminateInteractorProvider implements Provider<TerminateCommentUseCases> {
    /**
     * The argument order must match module.provideUseCases.
     */
    public static TerminateCommentUseCases provide(TerminateCommentModule module, SelfCareCaseUseCase caseUseCase, ShopFetcher shopFetcher) {
        return Checks.requireProvided(module.provideUseCases(caseUseCase, shopFetcher));
    }
}
