/*
 * Wires the transaction detail screen for Dagger. The injected TransactionDetailPresenter is
 * handed out as TransactionPresenter, the activity itself serves as TransactionView, and the four
 * query interfaces are bundled into one TransactionUseCases object.
 */
package com.telmerio.vls.app.payments.transaction

import dagger.Module
import dagger.Provides
import offer.OfferQuery
import offer.SubscriptionQuery
import offer.TransactionDocumentQuery
import offer.TransactionQuery

@Module
class TransactionDetailModule {

    @Provides
    fun providePresenter(impl: TransactionDetailPresenter): TransactionPresenter = impl

    @Provides
    fun provideUseCases(
        getTransactionProof: TransactionDocumentQuery,
        getTransaction: TransactionQuery,
        getOffer: OfferQuery,
        getSubscription: SubscriptionQuery
    ): TransactionUseCases = TransactionUseCasesImpl(getTransactionProof, getTransaction, getOffer, getSubscription)

    @Provides
    fun provideView(activity: TransactionDetailActivity): TransactionView = activity



    /**
     * Plain holder that only exposes the injected queries and adds no behavior of its own.
     */
    class TransactionUseCasesImpl(
        override val getTransactionProof: TransactionDocumentQuery,
        override val getTransaction: TransactionQuery,
        override val getOffer: OfferQuery,
        override val getSubscription: SubscriptionQuery
    ) : TransactionUseCases
}
