/*
 * Builds TransactionUseCases from the four query dependencies via
 * TransactionDetailModule.provideUseCases, and throws on a null result.
 */
package com.telmerio.vls.app.payments.transaction;

import offer.OfferQuery;
import offer.SubscriptionQuery;
import offer.TransactionDocumentQuery;
import offer.TransactionQuery;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TransactionInteractorProvider {
    public static TransactionUseCases provideInteractor(
            TransactionDetailModule module, TransactionQuery transactionCache,
            TransactionDocumentQuery transactionMapper, OfferQuery offerSource,
            SubscriptionQuery subscriptionStore) {
        // The module takes the document query first and the transaction query second, the reverse
        // of this method's parameters. Any change to either list must keep them matched.
        return Preconditions.checkNotNullFromProvides(module.provideUseCases(transactionMapper, transactionCache, offerSource, subscriptionStore));
    }
}
