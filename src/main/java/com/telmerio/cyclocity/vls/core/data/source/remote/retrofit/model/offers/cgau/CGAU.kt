/*
 * Maps one terms document from JSON through Jackson, with each property bound to the key named in
 * its annotation and classified by the nested Type and by CGAUAmendmentLevel.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.cgau

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

/**
 * Only version is non-nullable, so every other property may be null.
 */
data class CGAU(
    @JsonProperty("version") val version: String,
    @JsonProperty("type") val type: Type?,
    @JsonProperty("amendmentLevel") val amendmentLevel: CGAUAmendmentLevel?,
    @JsonProperty("validityStart") val validityStart: Date?,
    @JsonProperty("validityEnd") val validityEnd: Date?,
    @JsonProperty("isValid") val isValid: Boolean?,
    @JsonProperty("documentId") val documentId: UUID?
) {
    enum class Type {
        VLS,
        VLD,
        PARKING
    }
}
