/*
 * Groups the alias fields that FlexCheckoutResponse reads from a checkout response.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

data class Alias(
  val id: String?,
  val orderId: String?,
  val status: Status,
  val storePermanently: Boolean)
