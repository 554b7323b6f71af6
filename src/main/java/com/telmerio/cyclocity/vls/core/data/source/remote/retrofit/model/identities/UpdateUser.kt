/*
 * Carries an email, a password and a context, each nullable. The annotations sit on the backing
 * fields, so Jackson uses these names when serializing.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities

import com.fasterxml.jackson.annotation.JsonProperty

data class UpdateUser(
    @field:JsonProperty("email") val email: String?,
    @field:JsonProperty("password") val password: String?,
    @field:JsonProperty("context") val context: String?
)
