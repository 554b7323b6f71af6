package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargoroo.auth

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Retrofit model for Cargoroo auth response
 */
data class CargorooAuthResponse (
        @JsonProperty("access_token") val accessToken: String
        , @JsonProperty("expires_in") val expiresIn: Int
        , @JsonProperty("token_type") val tokenType: String
)
