/*
 * Exposes the SubscriptionRepositoryQuery implementation as SubscriptionQuery via
 * UseCaseModule.provideSubscription, and throws if that call returns null.
 */
package com.telmerio.vls.app.payments.transaction;

import offer.SubscriptionQuery;

import javax.inject.Provider;

public final class TransactionStoreProvider {
    public static SubscriptionQuery provideStore(
            SubscriptionQuery.SubscriptionRepositoryQuery databaseImpl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSubscription(databaseImpl));
    }
}
