/*
 * Holds the email, password and skipVerification flag for Jackson to serialize, with @field:
 * placing each JsonProperty name on its backing field.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateAccountUser(
    @field:JsonProperty("email") val email: String,
    @field:JsonProperty("password") val password: String,
    @field:JsonProperty("skipVerification") val skipVerification: Boolean,
)
