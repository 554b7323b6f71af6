/*
 * Describes a park record deserialized by Jackson, with each constructor parameter bound to a JSON
 * key through @JsonProperty. Three nested enums type the accessType, lockerType and status fields.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

/**
 * Only id, name, number, startDate, hasSensors and hasControlledOpening are non-null; every other
 * field may be null. The property hasPhysicalReception reads the key physicalReception, the one
 * name that differs from its key.
 */
data class Park(
    @JsonProperty("id") val id: UUID,
    @JsonProperty("name") val name: String,
    @JsonProperty("number") val number: Int,
    @JsonProperty("startDate") val startDate: Date,
    @JsonProperty("hasSensors") val hasSensors: Boolean,
    @JsonProperty("address") val address: String?,
    @JsonProperty("zipCode") val zipCode: String?,
    @JsonProperty("city") val city: String?,
    @JsonProperty("latitude") val latitude: Double?,
    @JsonProperty("longitude") val longitude: Double?,
    @JsonProperty("accessType") val accessType: AccessType?,
    @JsonProperty("lockerType") val lockerType: LockerType?,
    @JsonProperty("status") val status: Status?,
    @JsonProperty("capacity") val capacity: Int?,
    @JsonProperty("hasElectricSupport") val hasElectricSupport: Boolean?,
    @JsonProperty("electricCapacity") val electricCapacity: Int?,
    @JsonProperty("hasSurveillance") val hasSurveillance: Boolean?,
    @JsonProperty("physicalReception") val hasPhysicalReception: Boolean?,
    @JsonProperty("isFree") val isFree: Boolean?,
    @JsonProperty("isOffStreet") val isOffStreet: Boolean?,
    @JsonProperty("openingHours") val openingHours: String?,
    @JsonProperty("managerName") val managerName: String?,
    @JsonProperty("comments") val comments: String?,
    @JsonProperty("sensorsTags") val sensorsTags: List<String>?,
    @JsonProperty("gateId") val gateId: String?,
    @JsonProperty("hasControlledOpening") val hasControlledOpening: Boolean
) {

    /**
     * By default Jackson matches incoming text to these constant names, so "SECURED" maps to
     * SECURED.
     */
    enum class AccessType {
        FREE_ACCESS,
        SECURED
    }

    enum class LockerType {
        SINGLE,
        COLLECTIVE
    }

    /**
     * Unlike the integer-coded ogone Status, this one has no value field or from() fallback.
     */
    enum class Status {
        OPEN,
        CLOSED,
        INACTIVE
    }

}
