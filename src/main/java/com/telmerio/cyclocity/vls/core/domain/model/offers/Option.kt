/*
 * Serializable value object describing an option in the offers model: an id, name and description,
 * a type with an optional sub-type, an amount, where and how often it is paid, and a validity
 * window whose end may be null. All ten constructor properties take part in equals, hashCode and
 * toString, so two instances built from the same values behave as one key in sets and maps. The
 * derived deliveredAtShop flag is computed from type and subType and is left out of equality.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import java.io.Serializable
import java.util.Date

class Option(
        val id: Long,
        private val name: String,
        private val description: String,
        val type: Type?,
        val subType: SubType?,
        val amount: Double,
        private val paymentPlace: PaymentPlace?,
        private val paymentFrequency: PaymentFrequency?,
        private val validityStart: Date,
        private val validityEnd: Date?) : Serializable {

    enum class Type {
        EQUIPMENT,
        SERVICE,
        INSURANCE,
        DELIVERY
    }

    /**
     * Only delivery destinations are listed here. deliveredAtShop reads this value together with
     * Type.DELIVERY.
     */
    enum class SubType {
        DELIVERY_SHOP,
        DELIVERY_HOME
    }

    enum class PaymentPlace {
        SHOP,
        ONLINE
    }

    /**
     * Evaluated once at construction and true only when both conditions hold. For example, type
     * DELIVERY with subType null gives false, and type SERVICE with DELIVERY_SHOP also gives
     * false.
     */
    private val deliveredAtShop: Boolean = type == Type.DELIVERY && subType == SubType.DELIVERY_SHOP

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Option) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (subType != other.subType) return false
        if (amount != other.amount) return false
        if (paymentPlace != other.paymentPlace) return false
        if (paymentFrequency != other.paymentFrequency) return false
        if (validityStart != other.validityStart) return false
        // A null validityEnd equals another null, but it does not equal any set Date.
        if (validityEnd != other.validityEnd) return false

        return true
    }

    /**
     * Folds fields in the same order as equals with multiplier 31, and null fields add 0, so equal
     * options always hash equally. Any field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (subType?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + (paymentPlace?.hashCode() ?: 0)
        result = 31 * result + (paymentFrequency?.hashCode() ?: 0)
        result = 31 * result + validityStart.hashCode()
        result = 31 * result + (validityEnd?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Option(id=$id, name=$name, description=$description, type=$type, subType=$subType, amount=$amount, paymentPlace=$paymentPlace, paymentFrequency=$paymentFrequency, validityStart=$validityStart, validityEnd=$validityEnd)"
    }

}
