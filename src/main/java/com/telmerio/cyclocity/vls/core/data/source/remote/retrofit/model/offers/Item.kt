/*
 * Holds one item parsed from JSON by Jackson, keyed by a UUID id; label, description and basePrice
 * are non-nullable, while both validity dates, externalLink and tags may be null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

/**
 * basePrice is a whole Long, and tags arrives as one string rather than a list.
 */
data class Item(
    @JsonProperty("id") val id: UUID,
    @JsonProperty("label") val label: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("basePrice") val basePrice: Long,
    @JsonProperty("validityStart") val validityStart: Date?,
    @JsonProperty("validityEnd") val validityEnd: Date?,
    @JsonProperty("externalLink") val externalLink: String?,
    @JsonProperty("tags") val tags: String?,
)
