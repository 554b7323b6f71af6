/*
 * Carries the JSON payload of a trip-started notification, which Jackson binds field by field onto
 * one mutable data class. The payload names the account, the subscription, the start station and
 * time, and the bike with its battery level.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.notification

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

/**
 * Every property is a non-null var. The JSON key "bikeBatteryPercentage" is bound to the Kotlin
 * property batteryChargeLevel, so renaming that property leaves the wire name unchanged.
 * startDateTime is a java.util.Date, so it depends on Jackson's default date handling.
 */
data class TripStartedNotification(@JsonProperty("accountEmail")
                                   var accountEmail: String,
                                   @JsonProperty("subscriptionId")
                                   var subscriptionId: UUID,
                                   @JsonProperty("subscriptionRef")
                                   var subscriptionRef: String,
                                   @JsonProperty("startStationNumber")
                                   var startStationNumber: Int,
                                   @JsonProperty("startStationName")
                                   var startStationName: String,
                                   @JsonProperty("startDateTime")
                                   var startDateTime: Date,
                                   @JsonProperty("bikeNumber")
                                   var bikeNumber: Int,
                                   @JsonProperty("bikeBatteryPercentage")
                                   var batteryChargeLevel: Int)
