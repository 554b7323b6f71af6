/*
 * Holds a temporary access record for Jackson, in which email is the only field typed as non-null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

data class TempAccess(
    @JsonProperty("id") val id: Long?,
    @JsonProperty("email") val email: String,
    @JsonProperty("phoneNumber") val phoneNumber: String?,
    @JsonProperty("validityEnd") val validityEnd: Date?
)
