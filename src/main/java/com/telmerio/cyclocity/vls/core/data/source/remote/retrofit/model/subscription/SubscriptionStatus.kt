/*
 * Subscription status from the server: a status value and a locking flag, either of which may be
 * null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription

import com.fasterxml.jackson.annotation.JsonProperty

data class SubscriptionStatus(
  @JsonProperty("value") val value: Status?,
  @JsonProperty("locking") val locking: Boolean?
) {
  /**
   * By Jackson's default settings, a status string missing from this list fails deserialization.
   */
  enum class Status {
    CLOSED, INCOMPLETE_FILE, EXPIRED, ADDRESS_EMPTY, NOT_VALID_YET, BADGE_ORDER_IN_PROGRESS,
    BADGE_WAITING_ASSOCIATION, BADGE_WAITING_MANDATORY_ASSOCIATION, BADGE_TEMPORARY_ASSOCIATED;
  }
}
