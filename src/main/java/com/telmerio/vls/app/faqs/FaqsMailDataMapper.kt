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

/**
 * Maps domain objects passed into the FAQ screen to the payloads attached to a support mail.
 */
object FaqsMailDataMapper {
    fun toMailPark(park: Park): SendMailData.Park = SendMailData.Park(
        parkId = park.id,
        parkNumber = park.number,
        parkName = park.name
    )

    /**
     * Subscription id and display name come from the period's subscription, dates from the period
     * origin; a null badge leaves badgeId null.
     */
    fun toMailSubscription(periodItem: PeriodItem, badge: Badge?): SendMailData.Subscription =
        with(periodItem.subscription) {
            SendMailData.Subscription(
                subscriptionRef = id,
                subscriptionName = displayableId,
                offerName = periodItem.offer.title,
                startDate = periodItem.origin.validityStart,
                endDate = periodItem.origin.validityEnd,
                badgeId = badge?.badgeName
            )
        }

    fun toMailTransaction(transaction: Transaction): SendMailData.Transaction? {
        // Only the first sale is read; a transaction with no sales throws, and one whose first
        // sale has no subscription yields no mail data.
        val subscriptionId = transaction.sales[0].subscriptionId ?: return null
        return SendMailData.Transaction(
            transactionId = transaction.id,
            date = transaction.createdAt,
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
        // A trip with no subscription id yields no mail data.
        val subscriptionId = trip.subscriptionId ?: return null
        return SendMailData.Trip(
            tripId = trip.id,
            subscriptionId = subscriptionId,
            subscriptionRef = trip.subscriptionRef,
            startDate = trip.startDateTime,
            endDate = trip.endDateTime,
            paymentRef = trip.id,
            rewardsEarned = trip.rewardsEarned,
            price = trip.price,
            startParkId = startStation,
            endParkId = endStation,
            bikeId = trip.bikeNumber
        )
    }
}
