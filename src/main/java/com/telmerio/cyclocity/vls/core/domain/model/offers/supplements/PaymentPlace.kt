/*
 * Values a Supplement's paymentPlace can take: SHOP or ONLINE.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.supplements

enum class PaymentPlace {
    SHOP, ONLINE
}
