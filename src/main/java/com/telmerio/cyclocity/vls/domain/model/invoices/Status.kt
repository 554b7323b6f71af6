/*
 * Lifecycle states shared by Sale and Transaction, covering control, invoicing, payment, payback
 * and failure.
 */
package com.telmerio.cyclocity.vls.domain.model.invoices

enum class Status {
    TO_CONTROL,
    TO_INVOICE,
    TO_DO,
    DOING,
    CANCELLED,
    REJECTED,
    PAID,
    PAYBACKED,
    PARTIALLY_PAYBACKED,
    UNKNOWN;
}
