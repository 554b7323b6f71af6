package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Holds a required ID token and refresh token plus an optional action and context. The annotations
 * map the snake_case keys id_token and refresh_token onto the camel-case properties.
 */
data class OpenIDPayload constructor(
    @param:JsonProperty("action") val action: String?,
    @param:JsonProperty("context") val context: String?,
    @param:JsonProperty("id_token") val idToken: String,
    @param:JsonProperty("refresh_token") val refreshToken: String
)
