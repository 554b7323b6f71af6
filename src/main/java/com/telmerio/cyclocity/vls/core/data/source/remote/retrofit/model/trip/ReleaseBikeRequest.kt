/*
 * Request body for releasing a bike: station, stand and bike numbers plus the request's origin,
 * each nullable and bound to its JSON key.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip

import com.fasterxml.jackson.annotation.JsonProperty

data class ReleaseBikeRequest(
    @JsonProperty("stationNumber")
    val stationNumber: Int?,
    @JsonProperty("standNumber")
    val standNumber: Int?,
    @JsonProperty("bikeNumber")
    val bikeNumber: Int?,
    @JsonProperty("typeFrom")
    val typeFrom: TypeFrom?

){
    /**
     * Origin of the release request, written under typeFrom as the constant's name.
     */
    enum class TypeFrom{
        UNKNOWN,
        STATION_WITH_CREDENTIALS,
        STATION_WITH_BADGE,
        WEB,
        SYSTEM,
        SMARTPHONE,
        CARD
    }
}
