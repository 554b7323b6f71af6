/*
 * Holds one park record read from JSON by Jackson, with each constructor parameter bound by
 * @JsonProperty to the JSON key of the same name. Nullable types mark values the payload may omit
 * or send as null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only contractName, name, number, hasSurveillance and isFree are non-null types; all the other
 * properties are nullable.
 */
data class OpenDataPark(
    @JsonProperty("contractName")
    val contractName: String,
    @JsonProperty("name")
    val name: String,
    @JsonProperty("number")
    val number: Int,
    @JsonProperty("status")
    val status: Status?,
    @JsonProperty("position")
    val position: OpenDataPosition?,
    @JsonProperty("accessType")
    val accessType: String?,
    @JsonProperty("lockerType")
    val lockerType: String?,
    @JsonProperty("hasSurveillance")
    val hasSurveillance: Boolean,
    @JsonProperty("isFree")
    val isFree: Boolean,
    @JsonProperty("address")
    val address: String?,
    @JsonProperty("zipCode")
    val zipCode: String?,
    @JsonProperty("city")
    val city: String?,
    @JsonProperty("isOffStreet")
    val isOffStreet: Boolean?,
    @JsonProperty("hasElectricSupport")
    val hasElectricSupport: Boolean?,
    @JsonProperty("hasPhysicalReception")
    val hasPhysicalReception: Boolean?,
    @JsonProperty("capacity")
    val capacity: Int?,
    @JsonProperty("availableSpots")
    val availableSpots: Int?
) {
    /**
     * By default Jackson matches the status string to these constant names exactly, so any other
     * value makes reading fail.
     */
    enum class Status {
        OPEN, CLOSED, INACTIVE
    }
}
