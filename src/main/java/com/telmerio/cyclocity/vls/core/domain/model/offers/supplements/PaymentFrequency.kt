/*
 * Values a Supplement's paymentFrequency can take: ONESHOT or MONTHLY.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.supplements

enum class PaymentFrequency {
    ONESHOT,
    MONTHLY
}
