/*
 * Describes a proof record mapped from JSON by Jackson, where only id must be present and every
 * other field is nullable.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.UUID

data class Proof(
    @JsonProperty("id") val id: Long,
    @JsonProperty("contractCode") val contractCode: String?,
    @JsonProperty("name") val name: String?,
    @JsonProperty("tacitRenewal") val tacitRenewal: Boolean?,
    @JsonProperty("ageMax") val ageMax: Short?,
    @JsonProperty("ageMin") val ageMin: Short?,
    @JsonProperty("blocking") val blocking: Boolean?,
    @JsonProperty("modelId") val modelId: UUID?
)
