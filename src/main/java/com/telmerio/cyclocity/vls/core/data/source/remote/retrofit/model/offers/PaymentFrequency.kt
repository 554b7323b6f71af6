/*
 * Enumerates three payment frequencies, and their declaration order fixes each constant's ordinal.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

enum class PaymentFrequency {
    IMMEDIATE,
    MONTHLY,
    MONTHLY_IF_USE
}
