/*
 * Builds a TripItem, attaching the given station as its start and/or end station when the
 * station's id matches the trip's.
 */
package app.mapper

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem

object TripItemMapper {
    fun createTripItem(trip: Trip, station: OpenDataStation): TripItem {
        // If the trip starts and ends at this same station, it fills both slots.
        val startStation = if (station.id == trip.startStation) {
            station
        } else {
            null
        }

        val endStation = if (station.id == trip.endStation) {
            station
        } else {
            null
        }

        // The second constructor argument is always null here.
        return TripItem(trip, null, startStation, endStation)
    }
}
