/*
 * Reads a user's email and verification flag, both required, plus an optional failed attempt count
 * and contract code. The annotation maps the email_verified key onto isEmailVerified.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities

import com.fasterxml.jackson.annotation.JsonProperty

data class User(
    @param:JsonProperty("email") val email: String,
    @param:JsonProperty("email_verified") val isEmailVerified: Boolean,
    @param:JsonProperty("failed_attempts") val failedAttempts: Int?,
    @param:JsonProperty("contractCode") val contractCode: String?
)
