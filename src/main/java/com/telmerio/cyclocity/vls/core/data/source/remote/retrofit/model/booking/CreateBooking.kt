/*
 * JSON body, mapped by Jackson, for creating a booking from five required fields.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.UUID

/**
 * No field is nullable, so a station, stand, subscription and bike must all be known before one is
 * built.
 */
data class CreateBooking(
        @JsonProperty("stationId") val stationId: UUID,
        @JsonProperty("stationNumber") val stationNumber: Int,
        @JsonProperty("standNumber") val standNumber: Short,
        @JsonProperty("subscriptionId") val subscriptionId: UUID,
        @JsonProperty("bikeId") val bikeId: UUID
)
