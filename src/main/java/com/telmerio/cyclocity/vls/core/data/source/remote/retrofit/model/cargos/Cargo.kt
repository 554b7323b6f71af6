package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Retrofit model for Cargo
 */
data class Cargo (
        @JsonProperty("id") val id: String
        , @JsonProperty("overriddenProperties") val overriddenProperties: OverriddenProperties
        , @JsonProperty("isReserved") val isReserved: Boolean
)
