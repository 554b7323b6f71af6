/*
 * Holds one defect type as Jackson reads it from JSON, with each constructor parameter bound to
 * the named key.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

/**
 * The JSON key "code" fills cdrCode, so renaming the property leaves the wire name unchanged.
 */
data class DefectType (
        @JsonProperty("id")       val id: UUID,
        @JsonProperty("rating")   val rating: Int,
        @JsonProperty("order")    val order: Int,
        @JsonProperty("code")     val cdrCode: String,
        @JsonProperty("isElectricBike") val isElectricBike: Boolean
)
