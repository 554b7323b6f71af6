/*
 * Receives the flat dotted fields of a checkout response through Jackson and groups them into
 * Alias, Card and Error values at construction. After that, hasError judges the result from those
 * groups alone.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

import com.fasterxml.jackson.annotation.JsonProperty

class FlexCheckoutResponse(
  @JsonProperty("Alias.AliasId") aliasId: String?,
  @JsonProperty("Alias.OrderId") aliasOrderId: String?,
  @JsonProperty("Alias.Status") aliasStatus: Int?,
  @JsonProperty("Alias.StorePermanently") aliasStorePermanently: Char?,
  @JsonProperty("Card.CardNumber") cardNumber: String?,
  @JsonProperty("Card.Bin") cardBin: String?,
  @JsonProperty("Card.Brand") cardBrand: String?,
  @JsonProperty("Card.CardHolderName") cardHolderName: String?,
  @JsonProperty("Card.Cvc") cardCVC: String?,
  @JsonProperty("Card.ExpiryDate") cardExpiryDate: String?,
  @JsonProperty("Alias.NCError") aliasNCError: Int?,
  @JsonProperty("Alias.NCErrorCardNo") aliasNCErrorCardNo: Int?,
  @JsonProperty("Alias.NCErrorCN") aliasNCErrorCN: Int?,
  @JsonProperty("Alias.NCErrorCVC") aliasNCErrorCVC: Int?,
  @JsonProperty("Alias.NCErrorED") aliasNCErrorED: Int?) {

  val alias: Alias
  val card: Card
  val error: Error

  init {
    // The storage flag is true only for an explicit 'Y'; a null or any other character gives
    // false.
    alias = Alias(aliasId, aliasOrderId,
      Status.from(aliasStatus),
      aliasStorePermanently != null && aliasStorePermanently == 'Y')

    card = Card(cardNumber, cardBin, cardBrand, cardHolderName, cardCVC, cardExpiryDate)

    error = Error(aliasNCError, aliasNCErrorCardNo, aliasNCErrorCN, aliasNCErrorCVC,
      aliasNCErrorED)
  }

  fun hasError(): Boolean {
    // Null codes count as zero. Any nonzero code, or a NOK or CANCELED_BY_USER status, counts as
    // an error. For example, if all codes are null and the status is NOK, the result is true.
    return (error.ncCode ?: 0) != 0 || (error.ncErrorED ?: 0) != 0 || (error.ncErrorCardNo ?: 0) != 0 ||
      (error.ncErrorCVC ?: 0) != 0 || (error.ncErrorCN ?: 0) != 0 || alias.status == Status.NOK ||
      alias.status == Status.CANCELED_BY_USER
  }
}
