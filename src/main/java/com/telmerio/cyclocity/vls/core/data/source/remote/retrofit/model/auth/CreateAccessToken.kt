/*
 * Request body that carries one refresh token under the JSON key "refreshToken".
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateAccessToken(@JsonProperty("refreshToken") val refreshToken: String)
