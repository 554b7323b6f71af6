/*
 * Converts domain objects (park, subscription period, transaction, trip) into the SendMailData
 * shapes used to build a mail. Each function is a stateless mapping that keeps no state between
 * calls. The transaction and trip mappings return null when no subscription id is available, so
 * callers must handle a missing entry.
 */
package com.telmerio.vls.app.faqs

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import java.util.UUID

object FaqsMailDataMapper {
    fun toMailPark(park: Park): SendMailData.Park = SendMailData.Park(
        id = park.id,
        number = park.number,
        name = park.name
    )

    /**
     * The ids come from the period's subscription through the with receiver, while the offer title
     * and validity dates come from the period item itself; badgeName is null when no badge is
     * given.
     */
    fun toMailSubscription(periodItem: PeriodItem, badge: Badge?): SendMailData.Subscription =
        with(periodItem.subscription) {
            SendMailData.Subscription(
                id = id,
                displayableId = displayableId,
                offerTitle = periodItem.offer.title,
                validityStart = periodItem.origin.validityStart,
                validityEnd = periodItem.origin.validityEnd,
                badgeName = badge?.name
            )
        }

    fun toMailTransaction(transaction: Transaction): SendMailData.Transaction? {
        // Only the first sale's subscription id is consulted, and a null id means no mail
        // transaction is produced.
        val subscriptionId = transaction.sales[0].subscriptionId ?: return null
        return SendMailData.Transaction(
            id = transaction.id,
            createdDate = transaction.createdAt,
            status = transaction.status,
            amount = (transaction.amount * 100).toInt(),
            subscriptionId = subscriptionId,
            offerId = transaction.offerId
        )
    }

    fun toMailTrip(
        trip: Trip,
        startStation: String?,
        endStation: String?
    ): SendMailData.Trip? {
        // A trip without a subscription id yields null instead of a partial mail trip.
        val subscriptionId = trip.subscriptionId ?: return null
        return SendMailData.Trip(
            number = trip.id?.toString(),
            subscriptionId = subscriptionId,
            subscriptionRef = trip.subscriptionRef,
            startDateTime = trip.startDateTime,
            endDateTime = trip.endDateTime,
            movementRef = trip.movementRef,
            rewardsEarned = trip.rewardsEarned,
            price = trip.price,
            startStation = startStation,
            endStation = endStation,
            bikeNumber = trip.bikeNumber
        )
    }
}
