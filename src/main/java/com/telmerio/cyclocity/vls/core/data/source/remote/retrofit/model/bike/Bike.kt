/*
 * Describes one bike as exchanged in JSON, with @JsonProperty binding each constructor parameter
 * to a named JSON key. Nested BikeBattery and BikeLock objects and the Type and Status enums carry
 * its details. The nullable battery and lock objects sit alongside the separate hasBattery and
 * hasLock flags.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

data class Bike(
    @JsonProperty("id") val id: UUID,
    @JsonProperty("number") val number: Int,
    @JsonProperty("contractName") val contract: String,
    @JsonProperty("type") val type: Type?,
    @JsonProperty("frameId") val frameId: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("stationNumber") val stationNumber: Int?,
    @JsonProperty("standNumber") val standNumber: Int?,
    @JsonProperty("status") val status: Status?,
    @JsonProperty("hasBattery") val hasBattery: Boolean,
    @JsonProperty("battery") val battery: BikeBattery?,
    @JsonProperty("hasLock") val hasLock: Boolean,
    @JsonProperty("lock") val lock: BikeLock?,
    @JsonProperty("rating") val rating: BikeRating,
    @JsonProperty("checked") val checked: Boolean,
    @JsonProperty("createdAt") val createdAt: Date,
    @JsonProperty("updatedAt") val updatedAt: Date,
) {

    enum class Type {
        MECHANICAL, ELECTRICAL, UNKNOWN
    }

    /**
     * Jackson matches these constants by name against the JSON status string.
     */
    enum class Status {
        WAITING_FOR_BINDING,
        TESTED,
        VALIDATED,
        AVAILABLE,
        RENTED,
        RENTED_MINUTE_DEPOSE,
        BLOCKED,
        STOLEN,
        MAINTENANCE,
        UNREACHABLE,
        DELETED,
        POWERED_OFF,
        RESERVED,
        UNKNOWN
    }

}
