/*
 * Holds the trip query used to load trips, as one injectable dependency.
 */
package app.trips

import trip.TripQuery

interface LoadTripsUseCaseProvider {
    val loadTrips: TripQuery
}
