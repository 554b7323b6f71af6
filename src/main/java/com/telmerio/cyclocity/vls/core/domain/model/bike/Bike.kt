package com.telmerio.cyclocity.vls.core.domain.model.bike

import app.bike.BikeLock
import java.util.Date
import java.util.UUID

/**
 * Data-class equality compares every field, including updatedAt, so two snapshots of the same bike
 * differ unless every field matches.
 */
data class Bike(
    /**
     * This is the Bike's technical ID.
     * This is NOT the Bike's public number.
     */
    val id: UUID,
    val number: Int,
    val contract: String,
    val type: Type,
    val frameId: String?,
    val description: String?,
    val stationNumber: Int?,
    val standNumber: Int?,
    val status: Status,
    val hasBattery: Boolean,
    val battery: BikeBattery,
    val hasLock: Boolean,
    val lock: BikeLock?,
    val rating: BikeRating,
    /**
     * true if that bike was already checked, false if not
     */
    val checked: Boolean,
    val createdAt: Date,
    val updatedAt: Date
) {
    /**
     * UNKNOWN lets a bike exist without being classed as mechanical or electrical.
     */
    enum class Type {
        MECHANICAL,
        ELECTRICAL,
        UNKNOWN
    }

    /**
     * UNKNOWN is a catch-all beside the named states; code matching on Status must still cover it.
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
