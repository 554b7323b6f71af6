/*
 * One validity window of a subscription, tied to an offer id.
 */
package com.telmerio.cyclocity.vls.core.domain.model.subscriptions

import java.io.Serializable
import java.util.Date
import java.util.UUID

data class SubscriptionPeriod(
    val id: UUID,
    val subscriptionId: UUID,
    val offerId: Long,
    val renewalDetails: RenewalDetails?,
    val validityStart: Date,
    val validityEnd: Date,
    var offerName: String? = null,
    var offerPrice: Double = 0.0
) : Serializable {

    enum class Type {
        PAST, CURRENT, FUTURE
    }
}
