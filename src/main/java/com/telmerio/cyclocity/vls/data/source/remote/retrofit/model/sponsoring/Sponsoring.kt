/*
 * Describes one sponsoring record read from JSON, linking a contract code, platform and type to a
 * document UUID; every field is non-null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.sponsoring

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date
import java.util.UUID

data class Sponsoring(
    @JsonProperty("id") val id: Long,

    @JsonProperty("contractCode") val contractCode: String,

    @JsonProperty("platform") val platform: Sponsoring.Platform,

    @JsonProperty("type") val type: Sponsoring.Type,

    @JsonProperty("documentId") val documentId: UUID,

    @JsonProperty("active") val active: Boolean,

    @JsonProperty("createdAt") val createdAt: Date,

    @JsonProperty("updatedAt") val updatedAt: Date
) {
    enum class Platform {
        WEB, MOBILE, TERMINAL
    }

    /**
     * Only one constant exists, so any other type string fails default enum binding.
     */
    enum class Type {
        WELCOME_IMAGE
    }
}
