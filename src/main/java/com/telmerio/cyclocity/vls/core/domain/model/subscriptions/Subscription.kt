/*
 * Describes a subscription: its ids, account, badge, lock flag, optional type and list of periods.
 */
package com.telmerio.cyclocity.vls.core.domain.model.subscriptions

import java.io.Serializable
import java.util.UUID

data class Subscription(
    val id: UUID,
    val displayableId: String,
    val accountEmail: String,
    val accountId: UUID,
    val type: Type?,
    val periods: List<SubscriptionPeriod>,
    val badgeId: Long,
    val locked: Boolean
) : Serializable {

    /**
     * True only for LT or ST; a null type or any other constant gives false.
     */
    fun isTimeLimited() = type == Type.LT || type == Type.ST

    enum class Type {
        LT, ST, UB, PARK, BATTERY
    }
}
