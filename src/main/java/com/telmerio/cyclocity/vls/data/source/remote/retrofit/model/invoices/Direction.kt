/*
 * A two-valued direction, either DEBIT or CREDIT, in the invoices model package.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

enum class Direction {
    DEBIT, CREDIT
}
