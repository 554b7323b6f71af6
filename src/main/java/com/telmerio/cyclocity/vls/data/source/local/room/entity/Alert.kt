/*
 * An account alert made of a status kind, whether it blocks, and the subscription it concerns, if
 * any. equals and hashCode are written out over the same three properties, so equal alerts always
 * produce equal hashes.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import java.util.UUID

data class Alert(
    val value: Status,
    val isBlockingStatus: Boolean,
    val subscriptionId: UUID?
) {

    /**
     * Stored by constant name, so a renamed constant cannot be read from old rows.
     */
    enum class Status {
        PAYMENT_REJECTED,
        POST_PAYMENT_REJECTED,
        INVALID_CB,
        EXPIRING_SUBSCRIPTION,
        NO_VALID_SUBSCRIPTIONS,
        PROOF_WAITING,
        EXPIRING_CB,
        EXPIRING_SOON_SUBSCRIPTION,
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Alert) return false

        if (value != other.value) return false
        if (isBlockingStatus != other.isBlockingStatus) return false
        if (subscriptionId != other.subscriptionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // The flag adds 1 or 0 and a null subscriptionId adds 0, each after multiplying the
        // running result by 31.
        result = 31 * result + (if (isBlockingStatus) 1 else 0)
        result = 31 * result + (subscriptionId?.hashCode() ?: 0)
        return result
    }


}
