/*
 * Maps a JSON account object through Jackson onto a UUID id, an email and a verification flag read
 * from the key isVerified.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

internal data class AccountUser(
    @JsonProperty("accountId") val accountId: UUID,
    @JsonProperty("email") val email: String,
    @JsonProperty("isVerified") val isEmailVerified: Boolean
)
