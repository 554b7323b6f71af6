/*
 * Jackson-mapped JSON shape of a booking that ties an account, a subscription and a bike to a
 * contract and an end time.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date
import java.util.UUID

/**
 * The station ID, station number and stand number are nullable here, while CreateBooking requires
 * all three; every other field must be present.
 */
data class Booking(
        @JsonProperty("id") val id: UUID,
        @JsonProperty("contractName") val contractName: String,
        @JsonProperty("accountId") val accountId: UUID,
        @JsonProperty("subscriptionId") val subscriptionId: UUID,
        @JsonProperty("stationId") val stationId: UUID?,
        @JsonProperty("stationNumber") val stationNumber: Int?,
        @JsonProperty("standNumber") val standNumber: Short?,
        @JsonProperty("bikeId") val bikeId: UUID,
        @JsonProperty("endTime") val endTime: Date
)
