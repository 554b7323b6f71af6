/*
 * Lists the calls a presenter makes on the offers screen: loading, offers or an error, alerts, and
 * whether the account is complete.
 */
package app.offers3

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer

interface OffersView : PresenterOwner<OffersPresenterContract> {

    fun showAlerts(alerts: List<Alert>)

    fun setAccountCompleted(completed: Boolean)

    fun showOffersError(error: Throwable)

    fun showLoading()

    fun showOffers(offers: List<Offer>)
}
