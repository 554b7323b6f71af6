/*
 * Immutable payment record: a validity flag plus nullable identifier, method, card number, card
 * expiry date and IBAN.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import java.util.Date
import java.util.UUID

data class Payment(
    val paymentId:          UUID?,
    val isValid:            Boolean,
    val method:             Method?,
    val cardNumber:         String?,
    val cardExpirationDate: Date?,
    val iban:               String?
) {
    /**
     * Four method codes; Payment.method may also be null.
     */
    enum class Method {
        ADP,
        CB,
        CH,
        PARTENAIRE;
    }
}
