/*
 * Holds the access token string read from the "accessToken" JSON field.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth

import com.fasterxml.jackson.annotation.JsonProperty

data class AccessToken(
    @JsonProperty("accessToken") val accessToken: String
)
