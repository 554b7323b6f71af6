/*
 * Pairs an optional status value with its own locking flag.
 */
package com.telmerio.cyclocity.vls.core.domain.model.subscriptions

import java.io.Serializable

data class SubscriptionStatus(
    val value: Status?,
    val locking: Boolean
) : Serializable {

    enum class Status {
        CLOSED,
        INCOMPLETE_FILE,
        EXPIRED,
        ADDRESS_EMPTY,
        NOT_VALID_YET,
        BADGE_ORDER_IN_PROGRESS,
        BADGE_WAITING_ASSOCIATION,
        BADGE_WAITING_MANDATORY_ASSOCIATION,
        BADGE_TEMPORARY_ASSOCIATED
    }
}
