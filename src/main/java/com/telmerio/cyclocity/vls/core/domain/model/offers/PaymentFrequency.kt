/*
 * Lists when an option's amount is charged, as used by Option.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

enum class PaymentFrequency {
    IMMEDIATE,
    MONTHLY,
    MONTHLY_IF_USE
}
