/*
 * Carries a required email and password plus an optional account type and context. The annotations
 * target the backing fields, so Jackson uses these key names when writing the object as JSON.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountType

data class CreateUser(
    @field:JsonProperty("email") val email: String,
    @field:JsonProperty("password") val password: String,
    @field:JsonProperty("type") val type: AccountType?,
    @field:JsonProperty("context") val context: String?
)
