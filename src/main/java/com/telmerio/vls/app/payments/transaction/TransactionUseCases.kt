/*
 * Groups the four queries the transaction detail presenter needs, so one injected object supplies
 * every request it starts.
 */
package com.telmerio.vls.app.payments.transaction

import offer.OfferQuery
import offer.SubscriptionQuery
import offer.TransactionDocumentQuery
import offer.TransactionQuery

interface TransactionUseCases {
    val getOffer: OfferQuery
    val getTransactionProof: TransactionDocumentQuery
    val getSubscription: SubscriptionQuery
    val getTransaction: TransactionQuery
}
