/*
 * Links each payment provider to the PaymentMethod it belongs to, so both card providers map to
 * CB.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod

/**
 * The paymentMethod link is private, so only this enum's own code can read it.
 */
enum class PaymentProvider(private val paymentMethod: PaymentMethod) {
    CB_OGONE(PaymentMethod.CB),
    CB_CROSS_CHANNEL(PaymentMethod.CB),
    SEPA_DIRECT_DEBIT(PaymentMethod.ADP),
    PARTENAIRE(PaymentMethod.PARTENAIRE);
}
