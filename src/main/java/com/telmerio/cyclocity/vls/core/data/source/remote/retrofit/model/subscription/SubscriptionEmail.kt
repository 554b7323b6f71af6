/*
 * Body that holds one email address, which has a default when the key is missing.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription

import com.fasterxml.jackson.annotation.JsonProperty

data class SubscriptionEmail(
  @JsonProperty("email") val email: String = ""
)
