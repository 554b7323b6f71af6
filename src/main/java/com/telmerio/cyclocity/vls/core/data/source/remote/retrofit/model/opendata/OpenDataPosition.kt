/*
 * Latitude and longitude pair, each a Double that Jackson reads from the JSON key of the same
 * name.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata

import com.fasterxml.jackson.annotation.JsonProperty

data class OpenDataPosition(
    @JsonProperty("latitude")
    val latitude: Double,
    @JsonProperty("longitude")
    val longitude: Double
)
