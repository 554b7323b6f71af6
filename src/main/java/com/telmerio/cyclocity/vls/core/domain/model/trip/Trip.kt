/*
 * Describes one trip: identifiers, subscription, bike, start and end dates and stations, duration,
 * rewards and pricing. Every field may be null except price and reducedPrice, and Serializable
 * lets instances pass through Java serialization.
 */
package com.telmerio.cyclocity.vls.core.domain.model.trip

import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Trip(
    val id: UUID?,
    val movementRef: String?,
    val subscriptionId: UUID?,
    val subscriptionRef: String?,
    val status: Status?,
    val bikeNumber: Int?,
    val startDateTime: Date?,
    val startStation: Long?,
    val startStationName: String?,
    val endDateTime: Date?,
    val endStation: Long?,
    val endStationName: String?,
    val duration: Int?,
    val rewardsEarned: Int?,
    val rewardsSpent: Int?,
    val price: Double,
    val reducedPrice: Double,
    val discount: Double?,
    val token: String?
) : Serializable {
    /**
     * Enum constants serialize by name, so renaming one breaks previously serialized trips.
     */
    enum class Status {
        REQUESTED,
        STARTED,
        FINISHED,
        REJECTED,
        TIMEOUT,
        PAUSED,
        AUTO_FINISHED,
        ERROR,
        WARNING
    }
}
