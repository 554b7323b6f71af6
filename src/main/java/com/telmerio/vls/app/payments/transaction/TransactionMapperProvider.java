/*
 * Exposes the TransactionDocumentRepositoryQuery implementation as TransactionDocumentQuery
 * through UseCaseModule.provideTransactionProof. It throws rather than injecting a null.
 */
package com.telmerio.vls.app.payments.transaction;

import javax.inject.Provider;

import offer.TransactionDocumentQuery;

import dagger.internal.Preconditions;

public final class TransactionMapperProvider {
    public static TransactionDocumentQuery provideMapper(
            TransactionDocumentQuery.TransactionDocumentRepositoryQuery mapperImpl) {
        return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideTransactionProof(mapperImpl));
    }
}
