/*
 * Pairs a station's non-null capacity with a nested breakdown of stand and bike counts.
 */
package model

data class OpenDataStands(
    val availabilities: OpenDataStationAvailability,
    val capacity: Int
)
