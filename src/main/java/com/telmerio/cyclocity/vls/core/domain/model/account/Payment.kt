/*
 * Holds a payment setup with an optional id, a validity flag, a method, a card number, an expiry
 * date and an IBAN. It is compared and hashed over all six fields. A shared empty instance in the
 * companion represents a payment with no data.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import java.io.Serializable
import java.util.Date
import java.util.UUID

class Payment(
    val id: UUID?,
    val isValid: Boolean,
    val method: PaymentMethod?,
    val cardNumber: String?,
    val cardExpirationDate: Date?,
    val iban: String?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Payment) return false

        if (id != other.id) return false
        if (isValid != other.isValid) return false
        if (method != other.method) return false
        if (cardNumber != other.cardNumber) return false
        if (cardExpirationDate != other.cardExpirationDate) return false
        if (iban != other.iban) return false

        return true
    }

    /**
     * Each nullable field hashes as 0 when null and the flag as 1 or 0, so the hash stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + if (isValid) 1 else 0
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + (cardNumber?.hashCode() ?: 0)
        result = 31 * result + (cardExpirationDate?.hashCode() ?: 0)
        result = 31 * result + (iban?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Payment(id=$id, isValid=$isValid, method=$method, cardNumber=$cardNumber, cardExpirationDate=$cardExpirationDate, iban=$iban)"
    }

    companion object {
        /**
         * Invalid with every other field null. Because equals is by value, any Payment built the
         * same way equals this instance.
         */
        val empty = Payment(null, false, null, null, null, null)
    }
}
