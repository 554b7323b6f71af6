/*
 * Logs booking, release and ongoing-trip outcomes from the defect callback as JSON entries.
 * Successes go out at info priority and failures as warnings carrying the throwable. Each failure
 * reuses its success tag with a null or partial event, so both outcomes share one name.
 */
package app.logging

import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import app.bike.release.ReleaseBikeResponse
import app.usecase.TripCounterUseCase
import booking.Booking
import defect.callback.DefectCallback
import com.telmerio.vls.logging.Event
import timber.log.Timber

class StationEventLogger(private val jacksonMapper: ObjectMapper) : DefectCallback {

    override fun onDefectCreated(booking: Booking) {
        Timber.tag("bike_book").logInfoMessage(jacksonMapper, Event.Station.BikeBooked(booking))
    }

    override fun onResult(output: TripCounterUseCase.Output) {
        // A null counter is the only case logged, and any other result writes nothing.
        if (output.counter == null) {
            Timber.tag("trip_ongoing")
                .logMessage(jacksonMapper, Event.Station.OngoingTrip(output.trip))
        }
    }

    override fun onError(error: Throwable) {
        // No booking is available in this callback, so the event is built from null.
        Timber.tag("bike_book").logWarningWithThrowable(error, jacksonMapper, Event.Station.BikeBooked(null))
    }

    override fun onBikeDefectCreated(bike: Bike, response: ReleaseBikeResponse) {
        Timber.tag("bike_release").logInfoMessage(jacksonMapper, Event.Station.BikeReleased(bike, response))
    }

    override fun onLoadError(error: Throwable) {
        Timber.tag("trip_ongoing").logWarningWithThrowable(error, jacksonMapper, Event.Station.OngoingTrip(null))
    }

    override fun onBikeDefectError(bike: Bike, error: Throwable) {
        // The bike is still known here, so only the response is null.
        Timber.tag("bike_release").logWarningWithThrowable(error, jacksonMapper, Event.Station.BikeReleased(bike, null))
    }


}
