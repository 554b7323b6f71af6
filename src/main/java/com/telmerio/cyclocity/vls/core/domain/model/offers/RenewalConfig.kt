/*
 * Serializable renewal settings. They say whether automatic and manual renewal are allowed, which
 * mode is the default, and an early period, and they hold a separate list of offers for each mode.
 * Equality and hashing compare every field, including both offer lists.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import java.io.Serializable

class RenewalConfig(
        val isAuto: Boolean,
        private val isManual: Boolean,
        private val defaultIsAuto: Boolean,
        private val defaultIsManual: Boolean,
        val earlyPeriod: Int,
        private val manualOffers: List<Offer>,
        private val autoOffers: List<Offer>) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RenewalConfig) return false

        if (isAuto != other.isAuto) return false
        if (isManual != other.isManual) return false
        if (defaultIsAuto != other.defaultIsAuto) return false
        if (defaultIsManual != other.defaultIsManual) return false
        if (earlyPeriod != other.earlyPeriod) return false
        // List equality is element by element and order-sensitive, so [a, b] differs from [b, a].
        // It also relies on Offer's own equals.
        if (manualOffers != other.manualOffers) return false
        if (autoOffers != other.autoOffers) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: all flags false, earlyPeriod 0 and two empty lists give 0, 0, 0, 0, then
        // 0, then 31*0+1=1, then 31*1+1=32. An empty List hashes to 1.
        var result = if (isAuto) 1 else 0
        result = 31 * result + (if (isManual) 1 else 0)
        result = 31 * result + (if (defaultIsAuto) 1 else 0)
        result = 31 * result + (if (defaultIsManual) 1 else 0)
        result = 31 * result + earlyPeriod
        result = 31 * result + manualOffers.hashCode()
        result = 31 * result + autoOffers.hashCode()
        return result
    }

    override fun toString(): String {
        return "RenewalConfig(isAuto=$isAuto, isManual=$isManual, defaultIsAuto=$defaultIsAuto, defaultIsManual=$defaultIsManual, earlyPeriod=$earlyPeriod, manualOffers=$manualOffers, autoOffers=$autoOffers)"
    }

}
