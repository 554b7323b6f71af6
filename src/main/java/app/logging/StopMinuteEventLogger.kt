/*
 * Writes a JSON log entry for each trip lifecycle callback, with successes at info and failures at
 * error carrying the throwable. Paired outcomes share a tag: configure for start and start
 * failure, unlock for resume and end failure. Each event is built from the trip, and the station
 * failure also carries the station.
 */
package app.logging

import android.annotation.SuppressLint
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.vls.logging.Event
import trip3.TripEventListener
import timber.log.Timber

class StopMinuteEventLogger(
    private val jacksonMapper: ObjectMapper
) : TripEventListener {

    override fun onTripStartFailed(trip: Trip, error: Throwable) {
        Timber.tag("StopMinute_configure")
            .logMessageWithThrowable(error, jacksonMapper, Event.StopMinute.BikeConfigured(trip))
    }

    override fun onTripStarted(trip: Trip) {
        Timber.tag("StopMinute_configure")
            .logInfoMessage(jacksonMapper, Event.StopMinute.BikeConfigured(trip))
    }

    override fun onTripEndFailed(trip: Trip, error: Throwable) {
        Timber.tag("StopMinute_unlock")
            .logMessageWithThrowable(error, jacksonMapper, Event.StopMinute.BikeUnlocked(trip))
    }

    /**
     * The suppression is needed because this tag is longer than the Timber lint tag-length check
     * accepts.
     */
    @SuppressLint("TimberTagLength")
    override fun onError(error: Throwable) {
        // No trip is at hand in this callback, so the event gets null.
        Timber.tag("StopMinute_veldeVanChanges")
            .logMessageWithThrowable(error, jacksonMapper, Event.StopMinute.VeldeVanChange(null))
    }

    override fun onTripUpdateFailed(trip: Trip, error: Throwable) {
        // Update failure and cancellation share the force_unlocking prefix, told apart by the
        // _error and _success suffixes.
        Timber.tag("force_unlocking_error")
            .logMessageWithThrowable(error, jacksonMapper, Event.StopMinute.ForceUnlocked(trip))
    }

    override fun onTripEnded(trip: Trip) {
        Timber.tag("StopMinute_lock")
            .logInfoMessage(jacksonMapper, Event.StopMinute.BikeLocked(trip))
    }

    override fun onTripResumed(trip: Trip) {
        Timber.tag("StopMinute_unlock")
            .logInfoMessage(jacksonMapper, Event.StopMinute.BikeUnlocked(trip))
    }

    override fun onTripCancelled(trip: Trip) {
        Timber.tag("force_unlocking_success")
            .logInfoMessage(jacksonMapper, Event.StopMinute.ForceUnlocked(trip))
    }

    override fun onStationFailed(trip: Trip, station: OpenDataStation, error: Throwable) {
        // This is the only callback here that builds an Overflow event and passes the station into
        // it.
        Timber.tag("OF_Station_configure")
            .logMessageWithThrowable(error, jacksonMapper, Event.Overflow.StationConfigured(trip, station))
    }

}
