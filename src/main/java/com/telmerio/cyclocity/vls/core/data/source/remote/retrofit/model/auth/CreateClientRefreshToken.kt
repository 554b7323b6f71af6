/*
 * Request body that carries a code and a key as the JSON fields "code" and "key".
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateClientRefreshToken(
    @JsonProperty("code") val code: String,
    @JsonProperty("key") val key: String
)
