/*
 * Serializable value object holding an optional id, an amount, a beneficent string and a flag,
 * with hand-written equality over all four properties.
 */
package com.telmerio.cyclocity.vls.domain.model

import java.io.Serializable

class Order(
    val id: String? = null,
    val amount: Double = 0.0,
    val beneficent: String = "",
    val isEditCB: Boolean = false
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Order) return false
        if (id != other.id) return false
        // compareTo treats NaN as equal to NaN but 0.0 as different from -0.0. Double.hashCode
        // follows the same rule, so equals and hashCode stay consistent.
        if (amount.compareTo(other.amount) != 0) return false
        if (beneficent != other.beneficent) return false
        if (isEditCB != other.isEditCB) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + beneficent.hashCode()
        result = 31 * result + (if (isEditCB) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Order(id=$id, amount=$amount, beneficent=$beneficent, isEditCB=$isEditCB)"
    }
}
