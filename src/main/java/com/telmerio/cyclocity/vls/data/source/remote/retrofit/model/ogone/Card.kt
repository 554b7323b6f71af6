/*
 * Groups the card fields that FlexCheckoutResponse reads, and any of them may be null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

data class Card(
  val number: String?,
  val bin: String?,
  val brand: String?,
  val holderName: String?,
  val cvc: String?,
  val expiryDate: String?)
