package com.telmerio.vls.app.payments.transaction;

import javax.inject.Provider;

import offer.TransactionQuery;

import tm.b_2;

/**
 * Binds the transaction repository query to TransactionQuery through UseCaseModule.
 */
public final class TransactionCacheProvider implements Provider<TransactionQuery> {
    public static TransactionQuery provideCache(
            TransactionQuery.TransactionRepositoryQuery cacheImpl) {
        return b_2.d(UseCaseModule.INSTANCE.provideTransaction(cacheImpl));
    }
}
