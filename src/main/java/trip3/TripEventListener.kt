/*
 * Declares callbacks for trip events: successes for start, resume, end and cancel, and failures
 * for update, start and end that carry the trip and the error. It also has a station failure and a
 * general error callback.
 */
package trip3

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip

interface TripEventListener {

  fun onError(e: Throwable)

  fun onTripUpdateFailed(trip: Trip, e: Throwable)

  fun onTripStarted(trip: Trip)

  fun onTripStartFailed(trip: Trip, e: Throwable)

  fun onTripResumed(trip: Trip)

  fun onTripEnded(trip: Trip)

  fun onTripEndFailed(trip: Trip, e: Throwable)

  fun onTripCancelled(trip: Trip)

  fun onStationFailed(trip: Trip, station: OpenDataStation, e: Throwable)

}
