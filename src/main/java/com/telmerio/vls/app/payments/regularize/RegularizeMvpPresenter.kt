/*
 * Presenter contract for the regularize screen, adding one call that settles a transaction.
 */
package com.telmerio.vls.app.payments.regularize

import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import app.mvp.ScreenPresenter

interface RegularizeMvpPresenter : ScreenPresenter {

    fun regularizeTransaction(transaction: Transaction, sendSelfCare: Boolean)
}
