/*
 * Value object for a promotional code. It holds its text value, status, last update time, optional
 * subscription and account links, and a new-or-renewal type. Every property is private, so outside
 * code can only compare, hash or print it. Unlike the other classes here, it does not implement
 * Serializable.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import java.util.Date
import java.util.UUID

class PromoCode(
        private val id: Long,
        private val value: String,
        private val status: Status?,
        private val lastUpdate: Date?,
        private val subscriptionId: Long?,
        private val accountId: UUID?,
        private val type: Type?) {

    enum class Status {
        FREE,
        CONSUMED,
        LOCKED
    }

    enum class Type {
        NEW,
        RENEWAL
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PromoCode) return false

        if (id != other.id) return false
        if (value != other.value) return false
        if (status != other.status) return false
        // Dates compare by millisecond time, so two otherwise identical codes that differ only in
        // their last update are unequal.
        if (lastUpdate != other.lastUpdate) return false
        if (subscriptionId != other.subscriptionId) return false
        if (accountId != other.accountId) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Uses the same field order as equals, and each null contributes 0. Changing which fields
     * count for equality means changing both methods together.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (lastUpdate?.hashCode() ?: 0)
        result = 31 * result + (subscriptionId?.hashCode() ?: 0)
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromoCode(id=$id, value=$value, status=$status, lastUpdate=$lastUpdate, subscriptionId=$subscriptionId, accountId=$accountId, type=$type)"
    }

}
