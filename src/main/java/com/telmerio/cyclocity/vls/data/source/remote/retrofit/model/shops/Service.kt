/*
 * A shop service identified by a UUID, with a name and optional creation and update timestamps
 * that may be null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID
import org.threeten.bp.LocalDateTime

data class Service(
    @JsonProperty("id") val id: UUID,
    @JsonProperty("name") val name: String,
    @JsonProperty("createdAt") val createdAt: LocalDateTime?,
    @JsonProperty("updatedAt") val updatedAt: LocalDateTime?
)
