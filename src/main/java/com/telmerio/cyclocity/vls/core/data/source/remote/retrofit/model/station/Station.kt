/*
 * Mirrors a station from the remote API, with Jackson binding each JSON key to a property. Several
 * keys get Kotlin-style names: open becomes isOpen, bonus becomes hasBonus, overflow becomes
 * hasOverflow and connected becomes isConnected.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import model.Location
import java.util.UUID

/**
 * The identity, name, capacity and timestamps are non-null. Location, shape, availabilities and
 * furnitureId may be null, and nothing here ties the hasShape flag to shape being present.
 */
data class Station(
    @JsonProperty("id")
    val id: UUID,
    @JsonProperty("contractName")
    val contractName: String,
    @JsonProperty("number")
    val number: Long,
    @JsonProperty("open")
    val isOpen: Boolean,
    @JsonProperty("connected")
    val isConnected: Boolean?,
    @JsonProperty("furnitureId")
    val furnitureId: StationFurnitureId?,
    @JsonProperty("name")
    val name: String,
    @JsonProperty("capacity")
    val capacity: StationCapacity,
    @JsonProperty("bonus")
    val hasBonus: Boolean,
    @JsonProperty("description")
    val description: String?,
    @JsonProperty("location")
    val location: Location?,
    @JsonProperty("hasShape")
    val hasShape: Boolean,
    @JsonProperty("shape")
    val shape: StationShape?,
    @JsonProperty("overflow")
    val hasOverflow: Boolean,
    @JsonProperty("availabilities")
    val availabilities: StationAvailabilities?,
    @JsonProperty("createdAt")
    val createdAt: Date,
    @JsonProperty("updatedAt")
    val updatedAt: Date
)
