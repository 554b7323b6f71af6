/*
 * Serializable record of a promotion campaign. It holds a unique or generic type, a discount read
 * either as a fixed amount or as a percentage, an optional promo code, a validity window with a
 * required start and an optional end, and a list of offer ids. Equality, hashing and toString are
 * written by hand over all nine constructor fields.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import java.io.Serializable
import java.util.Date

class Campaign(
        val id: Long,
        val name: String?,
        val type: Type,
        val promotionType: PromotionType,
        val promoCode: PromoCode?,
        val discount: Double,
        val validityStart: Date,
        val validityEnd: Date?,
        val offersIds: List<Long>): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Campaign) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (promotionType != other.promotionType) return false
        if (promoCode != other.promoCode) return false
        if (discount != other.discount) return false
        if (validityStart != other.validityStart) return false
        if (validityEnd != other.validityEnd) return false
        // List equality is ordered and element by element, so the same ids in a different order
        // make two campaigns unequal.
        if (offersIds != other.offersIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + promotionType.hashCode()
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + discount.hashCode()
        // validityStart cannot be null, so it is hashed directly, unlike the nullable end.
        result = 31 * result + validityStart.hashCode()
        result = 31 * result + (validityEnd?.hashCode() ?: 0)
        result = 31 * result + offersIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "Campaign(id=$id, name=$name, type=$type, " +
               "promotionType=$promotionType, promoCode=$promoCode, discount=$discount, " +
               "validityStart=$validityStart, validityEnd=$validityEnd, offersIds=$offersIds)"
    }

    enum class Type {
        UNIQUE,
        GENERIC
    }

    enum class PromotionType {
        FIX_AMOUNT,
        PERCENTAGE
    }
}
