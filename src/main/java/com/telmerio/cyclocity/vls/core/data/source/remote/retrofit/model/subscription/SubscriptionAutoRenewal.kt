/*
 * Request body that carries one auto-renewal flag.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The annotation on the getter keeps the written key as isAutoRenewal rather than the bean-style
 * autoRenewal.
 */
data class SubscriptionAutoRenewal(
  @get:JsonProperty("isAutoRenewal") val isAutoRenewal: Boolean
)
