package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Retrofit model for Cargo "location" object
 */
data class LocationCargo (
        @JsonProperty("stationId") val stationId: String
        , @JsonProperty("coordinates") val coordinates: Coordinates
)
