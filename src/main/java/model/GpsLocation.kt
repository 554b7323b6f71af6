package model

import java.util.Date

/**
 * One position recorded along a trip, with the time it was recorded.
 */
data class GpsLocation(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val date: Date
)
