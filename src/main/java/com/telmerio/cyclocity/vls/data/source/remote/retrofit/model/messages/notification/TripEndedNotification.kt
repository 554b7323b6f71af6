/*
 * Holds the JSON content of a trip-ended notification, which Jackson maps field by field through
 * each @JsonProperty key. Several Kotlin names differ from their JSON keys. For example,
 * subscriber becomes subscriptionRef, kiwiTripId becomes tripRef, and outComingTime becomes
 * startDateTime. Renaming a property therefore keeps the JSON format, but editing an annotation
 * changes which key is read.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.notification

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

/**
 * Only ratingExpirationDate is nullable, and every other property is a non-null Kotlin type. The
 * three Date fields are read in whatever date format the ObjectMapper in use is set up for. The
 * invoice amounts are Long and the rewards counts are Int, with no unit given here.
 */
data class TripEndedNotification(

    @JsonProperty("email")
    val accountEmail: String,

    @JsonProperty("subscriptionId")
    val subscriptionId: UUID,

    @JsonProperty("subscriber")
    val subscriptionRef: String,

    @JsonProperty("kiwiTripId")
    val tripRef: String,

    @JsonProperty("tripId")
    val tripId: UUID,

    @JsonProperty("departureStationNum")
    val startStationNumber: Int,

    @JsonProperty("departureStationName")
    val startStationName: String,

    @JsonProperty("outComingTime")
    val startDateTime: Date,

    @JsonProperty("arrivalStationNum")
    val endStationNumber: Int,

    @JsonProperty("arrivalStationName")
    val endStationName: String,

    @JsonProperty("inComingTime")
    val endDateTime: Date,

    @JsonProperty("bikeNum")
    val bikeNumber: Int,

    @JsonProperty("invoiceAmount")
    val invoiceAmount: Long,

    @JsonProperty("isBonus")
    val isBonus: Boolean,

    @JsonProperty("motorized")
    val motorized: Boolean,

    @JsonProperty("batteryChargeLevel")
    val batteryChargeLevel: Int,

    @JsonProperty("rewardsSpent")
    val rewardsSpent: Int,

    @JsonProperty("rewardsEarned")
    val rewardsEarned: Int,

    @JsonProperty("invoiceTotalAmount")
    val invoiceTotalAmount: Long,

    @JsonProperty("invoiceReductionAmount")
    val invoiceReductionAmount: Long,

    @JsonProperty("rewardsTotal")
    val rewardsTotal: Int,

    @JsonProperty("ratingExpirationDate")
    val ratingExpirationDate: Date?,

    @JsonProperty("duration")
    val duration: Long

)
