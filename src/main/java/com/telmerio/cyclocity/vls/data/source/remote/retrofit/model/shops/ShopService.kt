/*
 * Binds one shop service entry from JSON, pairing a Service with its activated flag; both
 * timestamps may be null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.UUID

import org.threeten.bp.LocalDateTime

data class ShopService(
    @JsonProperty("id") val id: UUID,

    @JsonProperty("service") val service: Service,

    @JsonProperty("activated") val activated: Boolean,

    @JsonProperty("createdAt") val createdAt: LocalDateTime?,

    @JsonProperty("updatedAt") val updatedAt: LocalDateTime?
)
