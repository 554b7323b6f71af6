/*
 * Package-level sale categories, a shorter list than the Sale.Nature enum nested inside Sale.
 */
package com.telmerio.cyclocity.vls.domain.model.invoices

enum class Nature {
    REGULARIZATION,
    REFUND,
    SUBSCRIPTION,
    CONSUMPTION,
    CAUTION,
    RENEWAL,
    MIXTE;
}
