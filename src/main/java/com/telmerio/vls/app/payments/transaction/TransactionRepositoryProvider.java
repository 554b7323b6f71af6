package com.telmerio.vls.app.payments.transaction;

import javax.inject.Provider;

import offer.OfferQuery;

import tm.b_2;

/**
 * Binds the offer repository query to OfferQuery through UseCaseModule.
 */
public final class TransactionRepositoryProvider implements Provider<OfferQuery> {
    public static OfferQuery provideRepository(
            OfferQuery.OfferRepositoryQuery repositoryImpl) {
        return b_2.d(UseCaseModule.INSTANCE.provideOffer(repositoryImpl));
    }
}
