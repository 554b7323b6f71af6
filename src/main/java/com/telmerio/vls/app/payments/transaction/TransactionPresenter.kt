/*
 * Actions the transaction detail screen can trigger, each keyed by a transaction UUID.
 */
package com.telmerio.vls.app.payments.transaction

import app.mvp.ScreenPresenter
import java.util.UUID

interface TransactionPresenter : ScreenPresenter {
    fun downloadTransactionProof(transactionId: UUID)
    fun loadTransaction(transactionId: UUID)
}
