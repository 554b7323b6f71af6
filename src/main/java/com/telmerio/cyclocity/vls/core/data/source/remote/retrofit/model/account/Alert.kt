/*
 * Describes an account alert by its Status value, with an optional key text, blocking flag and
 * subscription UUID; every field is a var, so holders can change it after parsing.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.UUID

data class Alert(
    @JsonProperty("value") var value: Status,
    @JsonProperty("key") var key: String?,
    @JsonProperty("isBlockingStatus") var isBlockingStatus: Boolean?,
    @JsonProperty("subscriptionId") var subscriptionId: UUID?
) {
    enum class Status {
        PAYMENT_REJECTED,
        POST_PAYMENT_REJECTED,
        INVALID_CB,
        EXPIRING_SUBSCRIPTION,
        NO_VALID_SUBSCRIPTIONS,
        PROOF_WAITING,
        EXPIRING_CB,
        EXPIRING_SOON_SUBSCRIPTION
    }
}
