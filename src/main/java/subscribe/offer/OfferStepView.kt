/*
 * View contract for the offer step, through which the presenter shows or hides an offer, its
 * period, end date and price from a PackageInfo, reports errors, and reads the chosen start date
 * and offer state.
 */
package subscribe.offer

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import java.util.Date
import model.offer.PackageInfo

interface OfferStepView : PresenterOwner<OfferStepPresenterContract> {
    fun showErrorDialog(t: Throwable?)

    fun clampStartDate()

    fun showFailure()

    fun hideOffer()

    fun showOffer(offer: Offer)

    fun showOfferPeriod(offer: Offer, period: SubscriptionPeriod?)

    fun showEndDate(offer: Offer, packageInfo: PackageInfo)

    fun showPrice(packageInfo: PackageInfo)

    fun getStartDate(): Date?

    fun hasSelectedOffer(): Boolean
}
