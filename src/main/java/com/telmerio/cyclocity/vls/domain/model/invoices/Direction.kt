/*
 * Two-valued enum that marks a money movement as a debit or a credit.
 */
package com.telmerio.cyclocity.vls.domain.model.invoices

enum class Direction {
    DEBIT,
    CREDIT;
}
