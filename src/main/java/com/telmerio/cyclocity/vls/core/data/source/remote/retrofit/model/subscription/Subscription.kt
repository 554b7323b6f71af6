/*
 * Subscription record read from the remote API through Jackson. It links an account, a contract
 * and a badge to a list of validity periods, each described by SubscriptionPeriod.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

/**
 * contract is read from the JSON key contractCode; externalRef, externalSrc, displayRef and type
 * may be null, while every other field is required.
 */
data class Subscription(
    @JsonProperty("id") val id: UUID,
    @JsonProperty("externalRef") val externalRef: String?,
    @JsonProperty("externalSrc") val externalSrc: ExternalSrc?,
    @JsonProperty("displayRef") val displayRef: String?,
    @JsonProperty("accountEmail") val accountEmail: String,
    @JsonProperty("accountId") val accountId: UUID,
    @JsonProperty("contractCode") val contract: String,
    @JsonProperty("type") val type: Type?,
    @JsonProperty("periods") val periods: List<SubscriptionPeriod>,
    @JsonProperty("badgeId") val badgeId: Long,
    @JsonProperty("isLocked") val locked: Boolean
) {
    /**
     * Kind of subscription; the type field itself may be null.
     */
    enum class Type {
        LT,
        ST,
        UB,
        PARKING,
        BATTERY
    }

    /**
     * Source of the external reference, with a single known value.
     */
    enum class ExternalSrc {KIWI}
}
