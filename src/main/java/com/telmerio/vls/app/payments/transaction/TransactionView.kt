/*
 * Screen contract that the presenter drives. Loading toggles bracket each request, and during a
 * load showTransaction comes before showSubscriptionOffer. Load failures go to showLoadError and
 * proof download failures go to showErrorDialog.
 */
package com.telmerio.vls.app.payments.transaction

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import app.mvp.PresenterOwner
import java.io.IOException
import java.io.InputStream

interface TransactionView : PresenterOwner<TransactionPresenter> {
    fun showLoadError(e: Throwable)
    fun showSubscriptionOffer(offer: Offer?, subscription: Subscription?)
    fun showErrorDialog(e: Throwable)
    fun showLoading()
    fun hideLoading()
    fun showTransaction(transaction: Transaction)
    /**
     * Receives the proof stream and a name ending in .pdf, and may throw IOException.
     */
    @Throws(IOException::class)
    fun saveFile(stream: InputStream, name: String)
    // TODO move to helper
}
