/*
 * Lock position and battery charge read from JSON; all three fields are nullable, so any of them
 * may be null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike

import com.fasterxml.jackson.annotation.JsonProperty

data class BikeLock(
    @JsonProperty("latitude") val latitude: Double?,
    @JsonProperty("longitude") val longitude: Double?,
    @JsonProperty("batteryPercentage") val batteryPercentage: Int?
)
