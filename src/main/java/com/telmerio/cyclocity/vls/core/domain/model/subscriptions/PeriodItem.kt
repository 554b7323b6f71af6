/*
 * Wraps one subscription period with its subscription, statuses, offer and a past, current or
 * future type. Read-only flags are derived from the type and statuses. mergePeriods merges another
 * item's periods into this one.
 */
package com.telmerio.cyclocity.vls.core.domain.model.subscriptions

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod.Type
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod.Type.CURRENT
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod.Type.FUTURE
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod.Type.PAST
import java.io.Serializable

data class PeriodItem(
    val origin: SubscriptionPeriod,
    val subscription: Subscription,
    val statuses: List<SubscriptionStatus>,
    val offer: Offer,
    val type: Type
) : Serializable {

    /**
     * Computed once at construction from the non-null type, so exactly one of these three flags is
     * true.
     */
    val isCurrent = type == CURRENT
    val isPast = type == PAST
    val isFuture = type == FUTURE

    /**
     * Statuses with a null value never match the two association checks below.
     */
    val hasLockingStatus: Boolean = statuses.any { it.locking }
    val hasTemporaryAssociation: Boolean = statuses.any { it.value == SubscriptionStatus.Status.BADGE_TEMPORARY_ASSOCIATED }
    val hasWaitingAssociation: Boolean = statuses.any { it.value == SubscriptionStatus.Status.BADGE_WAITING_ASSOCIATION }

    // Appends the other item's periods whose id is not already among this subscription's periods
    fun mergePeriods(periodItem: PeriodItem): PeriodItem {
        // Example: this subscription has periods A and B, the other has B and C, matched by id;
        // the result is A, B, C. This item's periods come first, and duplicates already inside
        // either list are kept.
        val mergedPeriodsDistinct =
            subscription.periods + periodItem.subscription.periods.filter { period -> subscription.periods.none { period.id == it.id } }

        // Only the subscription's periods change. Origin, statuses, offer and type stay this
        // item's, and a new item is returned rather than changing this one.
        return PeriodItem(
            origin,
            subscription.copy(periods = mergedPeriodsDistinct),
            statuses,
            offer,
            type
        )
    }
}
