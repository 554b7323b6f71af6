/*
 * Immutable record of a finished trip: its start and end stations and times, the bike, battery
 * level, invoice amounts, rewards figures and duration. It implements Serializable so it can be
 * passed using Java serialization, and each of its field types (String, UUID, Date and primitives)
 * is serializable too.
 */
package com.telmerio.cyclocity.vls.domain.messages.model.notification

import java.io.Serializable
import java.util.Date
import java.util.UUID

data class TripEndedNotification(
    val accountEmail: String,
    val subscriptionId: UUID,
    val subscriptionRef: String,
    val tripRef: String,
    val tripId: UUID,
    val startStationNumber: Int,
    val startStationName: String,
    val startDateTime: Date,
    val endStationNumber: Int,
    val endStationName: String,
    val endDateTime: Date,
    val bikeNumber: Int,
    val invoiceAmount: Double,
    val isBonus: Boolean,
    val motorized: Boolean,
    val batteryChargeLevel: Int,
    val rewardsSpent: Int,
    val rewardsEarned: Int,
    val invoiceTotalAmount: Double,
    val invoiceReductionAmount: Double,
    val rewardsTotal: Int,
    val ratingExpirationDate: Date?,
    val duration: Long
) : Serializable
