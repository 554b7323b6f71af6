/*
 * Exposes the TransactionRepositoryQuery implementation as TransactionQuery through
 * UseCaseModule.provideTransaction. A null from that call throws instead of being injected.
 */
package com.telmerio.vls.app.payments.transaction;

import javax.inject.Provider;

import offer.TransactionQuery;

import dagger.internal.Preconditions;

public final class TransactionCacheProvider {
    public static TransactionQuery provideCache(
            TransactionQuery.TransactionRepositoryQuery cacheImpl) {
        return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideTransaction(cacheImpl));
    }
}
