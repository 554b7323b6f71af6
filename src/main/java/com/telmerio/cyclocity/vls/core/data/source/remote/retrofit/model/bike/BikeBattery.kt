/*
 * Battery state of a bike from JSON: a nullable id, non-null percentage and level ints, and a
 * nullable Type.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike

import com.fasterxml.jackson.annotation.JsonProperty

data class BikeBattery(
    @JsonProperty("id") val id: Long?,
    @JsonProperty("percentage") val percentage: Int,
    @JsonProperty("level") val level: Int,
    @JsonProperty("type") val type: Type?,
) {
    enum class Type {
        INTERNAL, REMOVABLE, UNKNOWN
    }
}
