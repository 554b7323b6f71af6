package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Retrofit model for cargoroo OverriddenProperties object
 */
data class OverriddenProperties (
         @JsonProperty("name") val name: String
         , @JsonProperty("location") val location: LocationCargo
         , @JsonProperty("stateOfCharge") val stateOfCharge: Int
)
