/*
 * Turns use-case results of the no-stand-available self-care flow into view calls. Each Rx chain
 * runs on the io scheduler, delivers on the main scheduler and is added to the shared dialogs
 * disposable. Loading nearby stations and activating a via can end, on success or on a recognised
 * error, in sendSelfCareCase. Its doFinally then maps the case subject to the screen to show, so
 * the subject and throwable chosen at each call site must match what handleSelfCareResult expects.
 */
package app.selfcare.inject

import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseNoStandAvailable
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.tripId
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import domain.selfcare.AddViaUseCase
import domain.selfcare.ProximityStationUseCase
import domain.selfcare.SelfCareCaseUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class SelfCarePresenterImpl @Inject constructor(
    val view: SelfCareView,
    private val useCases: SelfCareUseCases,
    private val schedulers: SchedulerProvider,
    private val accountManager: SessionView
) : SelfCarePresenter {

    /**
     * Every subscription made in this class is added here, so disposing it cancels all pending
     * requests at once.
     */
    override val dialogs = CompositeDisposable()

    /**
     * Picks the result screen from the subject alone. VIA_NOT_GRANTED and STATION_NOT_FULL cast
     * the throwable, so callers passing those subjects must also pass a
     * StationNotFullViaException; a null or other throwable throws ClassCastException. Example:
     * subject VIA_GRANTED calls showViaGranted whatever the throwable is.
     */
    private fun handleSelfCareResult(subject: SelfCareCreateCase.Subject, throwable: Throwable?) {
        when (subject) {
            SelfCareCreateCase.Subject.VIA_GRANTED -> view.showViaGranted()
            SelfCareCreateCase.Subject.VIA_NOT_GRANTED -> view.showViaNotGranted(throwable as ViaException.StationNotFullViaException)
            SelfCareCreateCase.Subject.STATION_NOT_FULL -> view.showStationNotFull(throwable as ViaException.StationNotFullViaException)
            SelfCareCreateCase.Subject.ALL_STATIONS_ARE_FULL -> view.showAllStationsFull()
            else -> view.showGenericError()
        }
    }

    override fun sendSelfCareCase(
        resolution: SelfCareCreateCase.Resolution,
        tripId: UUID,
        subscriptionId: UUID,
        stationId: Long,
        subject: SelfCareCreateCase.Subject,
        actionName: SelfCareCreateCase.ActionName?,
        throwable: Throwable?
    ) {
        // The case is always a TRIP case of the LOOKING_FOR_AVAILABLE_SPOTS subtype with SOLVED
        // status; only the resolution, ids, subject and action vary per call.
        // accountManager.sessionId must be non-null here, because the input casts it to UUID.
        val selfCareCase = SelfCareCreateCaseNoStandAvailable(
            SelfCareCreateCase.Qualification.TRIP,
            SelfCareCreateCase.SubType.LOOKING_FOR_AVAILABLE_SPOTS,
            resolution,
            SelfCareCreateCase.Status.SOLVED,
            tripId,
            subscriptionId,
            stationId,
            subject,
            actionName
        )
        // The view is updated once the case is sent, whatever the outcome of the request
        useCases.sendSelfCareUseCase
            .execute(SelfCareCaseUseCase.Input(accountManager.sessionId as UUID, selfCareCase))
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .doFinally {
                // doFinally also fires on disposal, so disposing dialogs mid-request still reaches
                // handleSelfCareResult. Send errors are only logged.
                onSelfCareSendFailed(subject, throwable)
            }
            .subscribe({}, { Timber.w(it, "Error sending self-care case") }).addTo(dialogs)
    }

    override fun activateVia(location: Location?, trip: Trip?, proximityStation: OpenDataStation) {
        val sessionId = accountManager.sessionId
        // Needs both a session id and a trip; if either is null, the generic error is shown and no
        // request is made.
        if (sessionId != null && trip != null) {
            // While the request runs the view shows the activating state, and hideLoading is
            // called however the chain ends.
            useCases.activateViaSelfCareUseCase.execute(AddViaUseCase.Input(sessionId, location, trip))
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .doOnSubscribe { onViaActivationStarted(it) }
                .doFinally { view.hideLoading() }
                .subscribe(
                    { onProximityViaActivated(trip, proximityStation, it) },
                    {
                        onViaActivationError(trip, proximityStation, it)
                    }
                ).addTo(dialogs)
        } else {
            view.showGenericError()
        }
    }

    override fun loadNearbyStations(location: Location?, trip: Trip) {
        if (location != null) {
            // Shows loading on subscribe; unlike activateVia, this chain makes no hideLoading
            // call.
            useCases.loadNearbyStationsSelfCareUseCase.execute(ProximityStationUseCase.Input(location))
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .doOnSubscribe { onNearbyStationsLoading(it) }
                .subscribe({
                    onNearbyStationsLoaded(trip, it)
                }, {
                    onNearbyStationsError(trip, it)
                }).addTo(dialogs)
        } else {
            // Without a location no search is possible, so the generic error is shown, without
            // the CRC link.
            view.showNoLocationError(false)
        }
    }

    private fun onNearbyStationsLoading(disposable: Disposable) {
        view.showLoading()
    }

    private fun onViaActivationStarted(disposable: Disposable) {
        view.showViaActivating()
    }

    /**
     * Any successful activation is reported as VIA_GRANTED for the proximity station, and
     * viaResult is not read. trip.tripId and trip.subscriptionId must be non-null, or the !!
     * throws.
     */
    private fun onProximityViaActivated(
        trip: Trip,
        proximityStation: OpenDataStation,
        viaResult: Boolean?
    ) {
        val actionName = SelfCareCreateCase.ActionName.VIA
        sendSelfCareCase(
            SelfCareCreateCase.Resolution.REMAINING_SLOTS_IN_NEAR_STAT,
            trip.tripId!!,
            trip.subscriptionId!!,
            proximityStation.id,
            SelfCareCreateCase.Subject.VIA_GRANTED,
            actionName
        )
    }

    private fun onSelfCareSendFailed(
        subject: SelfCareCreateCase.Subject,
        throwable: Throwable?
    ) {
        handleSelfCareResult(subject, throwable)
    }

    /**
     * There are three outcomes. With no stations and no proximity station, all-stations-full is
     * shown directly. With no stations but a proximity station, an ALL_STATIONS_ARE_FULL case is
     * sent, and its doFinally then also ends in showAllStationsFull. With stations, the list is
     * shown only when a proximity station exists, and nothing is shown otherwise.
     */
    private fun onNearbyStationsLoaded(
        trip: Trip,
        output: ProximityStationUseCase.Output
    ) {
        if (output.stations.isEmpty()) {
            if (output.proximityStation == null) {
                view.showAllStationsFull()
            } else {
                val station = output.proximityStation ?: return
                sendSelfCareCase(
                    SelfCareCreateCase.Resolution.ALL_STATIONS_ARE_FULL,
                    trip.tripId!!,
                    trip.subscriptionId!!,
                    station.id,
                    SelfCareCreateCase.Subject.ALL_STATIONS_ARE_FULL
                )
            }
        } else {
            output.proximityStation?.let {
                view.showNearbyStations(output.stations, it)
            }
        }
    }

    /**
     * A StationNotFullViaException becomes a STATION_NOT_FULL case for the station number it
     * carries. Passing the exception along lets handleSelfCareResult call showStationNotFull with
     * it. Any other error shows the generic error.
     */
    private fun onNearbyStationsError(trip: Trip, throwable: Throwable) {
        if (throwable is ViaException.StationNotFullViaException) {
            sendSelfCareCase(
                SelfCareCreateCase.Resolution.STATION_NOT_FULL,
                trip.tripId!!,
                trip.subscriptionId!!,
                throwable.stationNumber,
                SelfCareCreateCase.Subject.STATION_NOT_FULL,
                throwable = throwable
            )
        } else {
            view.showGenericError()
        }
    }

    /**
     * Only StationNotFullViaException becomes a self-care case, with subject VIA_NOT_GRANTED and
     * the exception attached, which leads to showViaNotGranted. Proximity location errors and all
     * other errors go straight to the view.
     */
    private fun onViaActivationError(
        trip: Trip,
        proximityStation: OpenDataStation,
        throwable: Throwable
    ) {
        Timber.w("Error with VIA : " + throwable.message)
        when (throwable) {
            is ViaException.StationNotFullViaException -> {
                sendSelfCareCase(
                    SelfCareCreateCase.Resolution.STATION_NOT_FULL,
                    trip.tripId!!,
                    trip.subscriptionId!!,
                    proximityStation.id,
                    SelfCareCreateCase.Subject.VIA_NOT_GRANTED,
                    throwable = throwable
                )
            }
            is LocationException.Proximity -> {
                view.showLocationError(throwable)
            }
            else -> {
                view.showError(throwable)
            }
        }
    }
}
