/*
 * Carries renewal settings read from JSON: auto and manual flags, their defaults, an integer
 * earlyPeriod and the offers for each mode.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty

data class RenewalConfig(
    @JsonProperty("defaultIsAuto") val defaultIsAuto: Boolean?,
    @JsonProperty("defaultIsManual") val defaultIsManual: Boolean?,
    @JsonProperty("isAuto") val isAuto: Boolean?,
    @JsonProperty("isManual") val isManual: Boolean?,
    @JsonProperty("earlyPeriod") val earlyPeriod: Int?,

    @JsonProperty("manualOffers") val manualOffers: List<Offer>?,
    @JsonProperty("autoOffers") val autoOffers: List<Offer>?
)
