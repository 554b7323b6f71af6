/*
 * JSON body, mapped by Jackson, that names a bike, a recommended flag and a contract.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only cdrCode has a default (null), so callers may omit it; the other three are required.
 */
data class Rate(
        @JsonProperty("bikeId") val bikeId: Int,
        @JsonProperty("recommended") val recommended: Boolean,
        @JsonProperty("contract") val contract: String,
        @JsonProperty("cdrCode") val cdrCode: String? = null
)
