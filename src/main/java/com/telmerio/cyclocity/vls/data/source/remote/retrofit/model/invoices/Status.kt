/*
 * Lists the processing states that a sale's status field can hold.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

enum class Status {
    TO_CONTROL, TO_INVOICE, TO_DO, DOING, CANCELLED, REJECTED, PAID, PAYBACKED, PARTIALLY_PAYBACKED, UNKNOWN
}
