/*
 * Categories that tag a SaleAdditionalInfo: trip, subscription, period or other.
 */
package com.telmerio.cyclocity.vls.domain.model.invoices

enum class TypeInformation {
    TRIP,
    SUBSCRIPTION,
    PERIOD,
    OTHER
}
