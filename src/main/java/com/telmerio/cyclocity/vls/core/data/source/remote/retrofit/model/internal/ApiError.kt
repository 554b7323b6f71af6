/*
 * Holds an error body read from JSON by Jackson, with a code, a message and a fallback message,
 * each nullable.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal

import com.fasterxml.jackson.annotation.JsonProperty

data class ApiError(@JsonProperty("code") val code: String?,
                    @JsonProperty("message") val message: String?,
                    @JsonProperty("defaultMessage") val defaultMessage: String?) {

}
