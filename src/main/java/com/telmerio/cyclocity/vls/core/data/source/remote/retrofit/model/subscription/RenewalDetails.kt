/*
 * Renewal options of a subscription period, read from flags in the server's JSON.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Kotlin property names differ from the JSON keys, so keep the annotations when renaming; each
 * flag stays false when its key is absent.
 */
data class RenewalDetails(
  @JsonProperty("autoRenewalValue") val isAutoRenewal: Boolean = false,
  @JsonProperty("autoRenewalBtn") val canAutoRenewal: Boolean = false,
  @JsonProperty("autoRenewalMsg") val renewalInProgress: Boolean = false,
  @JsonProperty("manuRenewalBtn") val canManualRenewal: Boolean = false
)
