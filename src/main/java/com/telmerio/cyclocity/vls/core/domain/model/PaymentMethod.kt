/*
 * Enumerates the payment methods a Payment record can carry.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class PaymentMethod {
    CB, ADP, CH, PARTENAIRE
}
