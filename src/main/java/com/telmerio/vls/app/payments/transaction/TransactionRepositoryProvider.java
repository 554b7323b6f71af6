/*
 * Exposes the OfferRepositoryQuery implementation as OfferQuery via UseCaseModule.provideOffer,
 * and throws a NullPointerException if that call returns null.
 */
package com.telmerio.vls.app.payments.transaction;

import javax.inject.Provider;

import offer.OfferQuery;

import dagger.internal.Preconditions;

public final class TransactionRepositoryProvider {
    public static OfferQuery provideRepository(
            OfferQuery.OfferRepositoryQuery repositoryImpl) {
        return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideOffer(repositoryImpl));
    }
}
