/*
 * An in-memory list where both methods lock the store. all() returns a copy, so a list already
 * read never shows later additions.
 */
package tracking

import model.GpsLocation

/**
 * The positions recorded along the trip, for as long as the app runs; the developer list reads
 * them back.
 */
class GpsLocationStore {
    private val locations = mutableListOf<GpsLocation>()

    @Synchronized
    fun add(location: GpsLocation) {
        locations.add(location)
    }

    @Synchronized
    fun all(): List<GpsLocation> = locations.toList()
}
