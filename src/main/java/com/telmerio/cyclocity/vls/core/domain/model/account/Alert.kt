/*
 * Pairs an alert status with a blocking flag and an optional subscription id, and compares and
 * hashes by all three values.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

import java.util.UUID

class Alert(
    val value: Status,
    val isBlockingStatus: Boolean,
    val subscriptionId: UUID?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Alert) return false

        if (value != other.value) return false
        if (isBlockingStatus != other.isBlockingStatus) return false
        // A null subscription id equals only another null id.
        if (subscriptionId != other.subscriptionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // The blocking flag enters the hash as 1 or 0, consistent with equals comparing it
        // directly.
        result = 31 * result + if (isBlockingStatus) 1 else 0
        result = 31 * result + (subscriptionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Alert(value=$value, isBlockingStatus=$isBlockingStatus, subscriptionId=$subscriptionId)"
    }

    /**
     * Enum constants compare by identity, so two alerts with the same status, flag and id are
     * equal whatever instances built them.
     */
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
