/*
 * Builds TerminateCommentUseCases from a case use case and a shop fetcher. get() pulls a value
 * from each provider and passes both to the static provide. That method delegates to
 * module.provideUseCases and passes the result through Checks.requireProvided.
 */
package app.selfcare.terminate2;

import subscribe.offer.Checks;

import javax.inject.Provider;

import domain.selfcare.SelfCareCaseUseCase;

import app.shop.query.ShopFetcher;

public final class SubscriptionTerminateInteractorProvider implements Provider<TerminateCommentUseCases> {
    private final TerminateCommentModule module;
    private final Provider<SelfCareCaseUseCase> caseUseCaseProvider;
    private final Provider<ShopFetcher> shopFetcherProvider;

    public SubscriptionTerminateInteractorProvider(TerminateCommentModule module, Provider<SelfCareCaseUseCase> caseUseCaseProvider, Provider<ShopFetcher> shopFetcherProvider) {
        this.module = module;
        this.caseUseCaseProvider = caseUseCaseProvider;
        this.shopFetcherProvider = shopFetcherProvider;
    }

    @Override
    public TerminateCommentUseCases get() {
        // Both providers are queried again on every call, so whether instances are shared depends
        // entirely on those providers.
        return provide(module, caseUseCaseProvider.get(), shopFetcherProvider.get());
    }

    public static TerminateCommentUseCases provide(TerminateCommentModule module, SelfCareCaseUseCase caseUseCase, ShopFetcher shopFetcher) {
        return Checks.requireProvided(module.provideUseCases(caseUseCase, shopFetcher));
    }
}
