package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Retrofit model for Cargoroo AssetType GROUP
 */
data class AssetType (
        @JsonProperty("id") val id: String
        , @JsonProperty("assets") val assets: List<Cargo>
)
