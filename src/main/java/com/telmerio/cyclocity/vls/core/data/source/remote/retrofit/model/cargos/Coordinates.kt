package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Retrofit model for coordinates
 */
data class Coordinates (
        @JsonProperty("lng") val lng: Double
        , @JsonProperty("lat") val lat: Double
)
