/*
 * Constant names are sent as they stand under CARD.PAYMENTMETHOD, so renaming a constant changes
 * the requests.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

enum class PaymentMethod {
  CreditCard, DirectDebit
}
