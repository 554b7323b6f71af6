/*
 * Turns subscriptions into PeriodItem rows by pairing each subscription period with its offer. The
 * same statuses list and type are attached to every item.
 */
package app.mapper

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus

object PeriodItemMapper {
    /**
     * Matches by offerId and uses the first offer found. Output keeps the order of
     * subscription.periods.
     */
    fun buildPeriodItems(subscription: Subscription, offers: List<Offer>, statuses: List<SubscriptionStatus>, type: SubscriptionPeriod.Type): List<PeriodItem> {
        // Periods without a matching offer are skipped
        return subscription.periods.mapNotNull { period ->
            offers.find { it.offerId == period.offerId }?.let { offer ->
                createPeriodItem(period, subscription, statuses, offer, type)
            }
        }
    }

    /**
     * Concatenates per-subscription results in list order. For example, two subscriptions with 2
     * and 1 matched periods yield 3 items, the first subscription's two coming first.
     */
    fun buildAllPeriodItems(subscriptions: List<Subscription>, offers: List<Offer>, statuses: List<SubscriptionStatus>, type: SubscriptionPeriod.Type): List<PeriodItem> {
        return subscriptions
                .map { buildPeriodItems(it, offers, statuses, type) }
                .flatten()
    }

    /**
     * Only forwards its arguments to the PeriodItem constructor. It is kept as a separate function
     * so buildPeriodItems has one construction point.
     */
    fun createPeriodItem(
            model: SubscriptionPeriod,
            subscription: Subscription,
            statuses: List<SubscriptionStatus>,
            offer: Offer,
            type: SubscriptionPeriod.Type
    ): PeriodItem {
        return PeriodItem(model, subscription, statuses, offer, type)
    }
}
