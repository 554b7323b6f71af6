/*
 * Binds each query interface used by the transaction screen to its repository-backed nested
 * implementation, so consumers such as TransactionDetailModule receive the interface while Dagger
 * builds the concrete class.
 */
package com.telmerio.vls.app.payments.transaction

import dagger.Module
import dagger.Provides
import offer.OfferQuery
import offer.SubscriptionQuery
import offer.TransactionDocumentQuery
import offer.TransactionQuery

@Module
object UseCaseModule {

    @Provides
    fun provideTransactionProof(
        impl: TransactionDocumentQuery.TransactionDocumentRepositoryQuery
    ): TransactionDocumentQuery = impl

    @Provides
    fun provideTransaction(
        impl: TransactionQuery.TransactionRepositoryQuery
    ): TransactionQuery = impl

    @Provides
    fun provideOffer(
        impl: OfferQuery.OfferRepositoryQuery
    ): OfferQuery = impl

    @Provides
    fun provideSubscription(
        impl: SubscriptionQuery.SubscriptionRepositoryQuery
    ): SubscriptionQuery = impl
}
