/*
 * View contract for the email-sending screen. It covers showing and ending loading, the account
 * plus whichever transaction, subscription, trip or park the mail concerns, sending progress,
 * success, and separate errors for loading and sending.
 */
package app.reclamation

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData

interface EmailSendView : PresenterOwner<EmailSendActions> {
    fun showLoading()
    fun hideLoading()
    /**
     * Covers sending failures; showLoadDataError covers failures while loading.
     */
    fun showErrorDialog(throwable: Throwable)
    fun showAccount(account: Account)
    fun showTransaction(transaction: SendMailData.Transaction)
    fun showSubscription(subscription: SendMailData.Subscription)
    fun showTrip(trip: SendMailData.Trip)
    fun showPark(park: SendMailData.Park)
    fun showSendingProgress()
    fun showEmailSent()
    fun showLoadDataError(error: Throwable)
}
