/*
 * Token pair read from JSON; only refreshToken is nullable, while accessToken is typed non-null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth

import com.fasterxml.jackson.annotation.JsonProperty

data class RefreshToken(
    @JsonProperty("refreshToken") val refreshToken: String?,
    @JsonProperty("accessToken") val accessToken: String
)
