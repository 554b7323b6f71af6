/*
 * Serializable value object for a badge that carries optional payment methods, a rate plan id,
 * flags and an optional validity window. isValidOn checks a calendar day against that window,
 * where a null bound leaves that side open. equals and hashCode are written by hand and cover
 * every constructor field, so two badges with the same id but any other differing field are
 * unequal.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import dateutil.compareToCalendar
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.UUID

class Badge(
        val id: Long,
        val name: String?,
        val description: String?,
        val type: Type,
        val paymentMethods: List<PaymentMethod>?,
        val validityStart: Date?,
        val validityEnd: Date?,
        val ratePlanId: UUID?,
        val amountReedit: Double,
        val isControlledPlugIn: Boolean,
        val badgeOrder: Short?,
        val canBeOrdered: Boolean): Serializable {

    /**
     * A start that compares as 0 to today still passes, and so does an end that compares as 0, so
     * both bounds are inclusive. With both bounds null the badge is valid on every day.
     */
    fun isValidOn(today: Calendar): Boolean {
        return (validityStart == null || validityStart.compareToCalendar(today) <= 0)
               && (validityEnd == null || validityEnd.compareToCalendar(today) >= 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Badge) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (paymentMethods != other.paymentMethods) return false
        if (validityStart != other.validityStart) return false
        if (validityEnd != other.validityEnd) return false
        if (ratePlanId != other.ratePlanId) return false
        if (amountReedit != other.amountReedit) return false
        if (isControlledPlugIn != other.isControlledPlugIn) return false
        if (badgeOrder != other.badgeOrder) return false
        if (canBeOrdered != other.canBeOrdered) return false

        return true
    }

    /**
     * Mixes the same fields as equals in the same order with the multiply-by-31 scheme. Null
     * fields and false flags add 0 and true flags add 1, so badges that are equal also hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (paymentMethods?.hashCode() ?: 0)
        result = 31 * result + (validityStart?.hashCode() ?: 0)
        result = 31 * result + (validityEnd?.hashCode() ?: 0)
        result = 31 * result + (ratePlanId?.hashCode() ?: 0)
        result = 31 * result + amountReedit.hashCode()
        result = 31 * result + (if (isControlledPlugIn) 1 else 0)
        result = 31 * result + (badgeOrder?.hashCode() ?: 0)
        result = 31 * result + (if (canBeOrdered) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Badge(id=$id, name=$name, description=$description, type=$type, " +
               "paymentMethods=$paymentMethods, validityStart=$validityStart, validityEnd=$validityEnd, " +
               "ratePlanId=$ratePlanId, amountReedit=$amountReedit, isControlledPlugIn=$isControlledPlugIn, " +
               "badgeOrder=$badgeOrder, canBeOrdered=$canBeOrdered)"
    }

    enum class Type {
        OWNER, EXTERNAL, TICKET, NO_BADGE
    }
}
