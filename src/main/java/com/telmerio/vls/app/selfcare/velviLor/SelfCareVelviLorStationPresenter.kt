/*
 * Drives a self-care screen where the user picks a station, which is then reported as a case for
 * the current trip. Stations come from the open-data use case and are either shown in full or
 * reduced to the one nearest the device's location. A chosen station and the trip's ids are sent
 * through the self-care use case, and its result map decides which outcome the view shows. Every
 * subscription goes into one CompositeDisposable, which is also exposed as dialogs, and of the
 * lifecycle events only ON_STOP is acted on.
 */
package com.telmerio.vls.app.selfcare.velviLor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseVelviLor
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.tripId
import app.nearby.DistanceCalculator
import domain.selfcare.SelfCareCaseUseCase
import app.usecase.OpenDataUseCase
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.velvilor.SelfCarePresenter
import app.velvilor.SelfCareVelviLorView
import app.velvilor.SelfCareUseCases
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import java.util.UUID

class SelfCareVelviLorStationPresenter @Inject constructor(
    val view: SelfCareVelviLorView,
    val useCases: SelfCareUseCases,
    private val schedulers: SchedulerProvider,
    private val accountManager: SessionView
) : SelfCarePresenter, LifecycleEventObserver {
    /**
     * Shared by all three requests and returned by dialogs, so disposing it through either name
     * stops every running call.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // All other lifecycle events are ignored.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun loadOpenData() {
        // Loading is shown on subscribe and hidden on termination, so it clears after both success
        // and error.
        useCases.loadOpenDataUseCase
            .execute(OpenDataUseCase.OpenDataInput(false, false))
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showLoading() }
            .doOnTerminate { view.hideLoading() }
            .subscribe({ output ->
                view.showStations(output.stations)
            }, { e ->
                view.showError(e)
            }).addTo(disposables)
    }

    override fun sendSelfCareCase(trip: Trip?, station: OpenDataStation?) {
        // A null trip or station, or a missing trip, subscription or station id, stops here with
        // the generic error and nothing is sent. This check is what makes the !! below hold.
        if (trip?.tripId == null
            || trip.subscriptionId == null
            || station?.id == null
        ) {
            view.showSelfCareError()
            return
        }

        val result = SelfCareCreateCaseVelviLor(trip.tripId!!, station.id, trip.subscriptionId!!)
        // The session id must be a UUID for the cast inside this chain to pass.
        accountManager.sessionId
            .let { sessionId ->
                SelfCareCaseUseCase.Input(sessionId as UUID, result)
            }
            .let { input ->
                useCases.sendSelfCareUseCase.execute(input)
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe { view.showSendStarted() }
                    .subscribe({ processResult ->
                        if (processResult.results.containsKey("incident_type")) {
                            // An incident_type entry takes precedence over inError, so a result
                            // carrying both shows the incident type. Its value must be the name of
                            // an IncidentType constant for valueOf to succeed.
                            val type = SelfCareCreateCaseVelviLor.IncidentType.valueOf(
                                processResult.results.getValue("incident_type") as String
                            )
                            view.showIncidentResult(type)
                        } else if (processResult.inError) {
                            view.showSelfCareError()
                        } else {
                            view.showIncidentFound()
                        }
                    }, {
                        // A failed request ends in the same generic error as invalid input.
                        view.showSelfCareError()
                    })
            }
            .addTo(disposables)
    }

    override fun locateNearestStation() {
        // With the location service off no location is requested and the location settings are
        // opened instead.
        if (view.isLocationServiceEnabled()) {
            view.getMyLocation()
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showLoading() }
                .doOnTerminate { view.hideLoading() }
                .subscribe({
                    // The nearest station is picked from the open-data output the use case already
                    // holds; nothing is reloaded here.
                    val station = findNearestStation(it)
                    if (station != null) {
                        view.showStation(station)
                    } else {
                        // A null station here means that held station list was empty.
                        view.showLocationUnavailable()
                    }
                }, {
                    view.showLocationUnavailable()
                }).addTo(disposables)
        } else {
            view.openLocationSettings()
        }
    }

    private fun findNearestStation(location: Location): OpenDataStation? {
        return useCases.loadOpenDataUseCase.currentOutput()
            .stations
            .minByOrNull {
                DistanceCalculator.distanceMeters(location, it.location)
            }
    }

    /**
     * Returns the same instance as disposables, not a separate container.
     */
    override val dialogs: CompositeDisposable get() {
        return this.disposables
    }
}
