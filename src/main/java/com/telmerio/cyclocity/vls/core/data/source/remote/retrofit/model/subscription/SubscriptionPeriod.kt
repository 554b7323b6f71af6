/*
 * One validity window of a subscription. subscriptionId ties it to its parent and offerId to an
 * offer, and it carries optional renewal options.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

/**
 * Both validity bounds are required and are read as java.util.Date values.
 */
data class SubscriptionPeriod(
  @JsonProperty("id") val id: UUID,
  @JsonProperty("subscriptionId") val subscriptionId: UUID,
  @JsonProperty("offerId") val offerId: Long,
  @JsonProperty("renewalDetails") val renewalDetails: RenewalDetails?,
  @JsonProperty("validityStart") val validityStart: Date,
  @JsonProperty("validityEnd") val validityEnd: Date
) {
  /**
   * Labels a period as past, current or future.
   */
  enum class Type { PAST, CURRENT, FUTURE }
}
