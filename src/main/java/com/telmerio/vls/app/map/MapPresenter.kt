package com.telmerio.vls.app.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.map.exception.OverflowException
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeConnection
import com.telmerio.cyclocity.vls.domain.model.cgv.VeldeVan
import com.telmerio.vls.app.map.model.MapItem
import app.usecase.AlertUseCase
import app.usecase.EnableBluetoothGardeVik
import usecase.ForceUnlockBikeUseCase
import app.usecase.OpenDataUseCase
import usecase.OverflowUseCase
import app.usecase.StartGardeVik
import app.usecase.SubscriptionPeriodUseCase
import app.usecase.ToggleBluetoothGardeVik
import app.usecase.TripStateUseCase
import app.nearby.DistanceCalculator
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import offer.OfferQuery
import trip.TripQuery
import app.extensions.addTo
import timber.log.Timber
import map2.MapContract
import map2.ObservingVeldeVan
import map2.MapComponent
import map2.MapPresenterView
import app.mvp.SessionView
import app.mvp.SchedulerProvider
import trip3.TripEventListener
import defect.callback.DefectCallback
import app.behavior.AppBehavior
import javax.inject.Inject
import java.util.Calendar
import java.util.Date
import java.util.UUID

class MapPresenter @Inject constructor(override val view: MapPresenterView,
                                       override val state: ObservingVeldeVan,
                                       override val useCases: MapComponent,
                                       private val accountManager: SessionView,
                                       private val schedulers: SchedulerProvider,
                                       private val logger: DefectCallback,
                                       private val cgvLogger: TripEventListener)
    : MapContract, LifecycleEventObserver {

    @Inject
    lateinit var behavior: AppBehavior

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private var lastRefresh: Date? = null

    /**
     * Returns true only when the map is ready, a location is given and a nearest station exists;
     * in every other case it returns false.
     */
    override fun isLocationAvailable(location: Location?): Boolean {
        when {
            !view.isMapReady() -> view.hideBottomSheet()
            location == null -> view.showLocationPrompt()
            else -> {
                // A null result means no stations are loaded yet, which falls through to false
                // without showing anything.
                val station = findNearestStation(location)
                if (station != null) {
                    val item = MapItem.Station(station)
                    view.showStationDetails(item)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only ON_STOP is handled; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    private fun onSubscriptionLoaded(period: PeriodItem) {
        view.showPeriod(period)
    }

    private fun onSubscriptionError(error: Throwable) {
        view.hideTutorial()
    }

    override fun loadData() {
        val disposable = useCases.loadData
            .execute()
            .d0(schedulers.getIoScheduler())
            .u0(this::onLoadDataSuccess, { view.hideAlert() })
        disposable.addTo(getDialogs())
    }

    private fun onLoadDataSuccess(data: AlertUseCase.Output) {
        // With no alert any alert on screen is hidden; shops are left untouched when absent.
        data.alert?.let {
            view.showAlert(it, data.account)
        } ?: view.hideAlert()
        data.shops?.let {
            view.showShops(it)
        }
    }

    override fun showBike(bikeId: UUID?) {
        val accountId = accountManager.id

        // Without both a bike id and a signed-in account no subscription is requested and the
        // tutorial is hidden instead.
        if (bikeId != null && accountId != null) {
            val disposable = useCases.loadSubscription
                .execute(SubscriptionPeriodUseCase.Input(accountId, bikeId))
                .d0(schedulers.getIoScheduler())
                .E { view.showLoginPrompt() }
                .w { view.hideLoading() }
                .u0(this::onSubscriptionLoaded, this::onSubscriptionError)
            disposable.addTo(getDialogs())
        } else {
            view.hideTutorial()
        }
    }

    override fun loadOffer(offerId: Long) {
        val disposable = useCases
            .getOffer
            .execute(OfferQuery.OfferInput(offerId, true))
            .d0(schedulers.getIoScheduler())
            .E { view.showLoginPrompt() }
            .w { view.hideLoading() }
            .u0(this::onOfferReceived, this::onOfferError)
        disposable.addTo(getDialogs())
    }

    /**
     * With no default offer configured nothing is requested and stations are hidden.
     */
    override fun loadCurrentOffer() {
        val offerId = behavior.contract.settings.defaultOfferId
        if (offerId != null) {
            loadOffer(offerId)
        } else {
            view.hideStations()
        }
    }

    private fun onOfferReceived(offer: Offer) {
        // Only simple offers are shown; any other type, like an error, hides the stations.
        if (offer.isSimpleType) {
            view.showOffer(offer)
        } else {
            view.hideStations()
        }
    }

    private fun onOfferError(error: Throwable) {
        view.hideStations()
    }

    override fun loadOngoingTrip(refresh: Boolean) {
        val disposable = useCases.loadOngoingTrip
            .execute(TripStateUseCase.Input(true, refresh))
            .d0(schedulers.getIoScheduler())
            .E { view.showLoginPrompt() }
            .w(view::hideTripLoading)
            .w(this::disposeUseCases)
            .D(logger::onResult)
            .B(logger::onError)
            .u0(this::onOngoingTripLoaded, {
                view.hideLoading()
                state.stopObservingBike()
            })
        disposable.addTo(getDialogs())
    }

    /**
     * A null counter means no bike to select: the selection is cleared and bike observation
     * resumes only if it was already on.
     */
    private fun onOngoingTripLoaded(output: TripStateUseCase.Output) {
        val (trip, counter) = output

        when (counter) {
            null -> {
                view.clearSelection()
                view.hideLoading()

                if (state.isObservingBike()) {
                    observeBike(trip)
                }
            }

            else -> view.selectBike(counter)
        }
    }

    override fun loadOpenData() {
        val disposable = useCases.loadOpenData
            .execute(OpenDataUseCase.OpenDataInput(true))
            .d0(schedulers.getIoScheduler())
            .E { view.showLoginPrompt() }
            .w { view.hideLoading() }
            .u0(this::onOpenDataLoaded, this::onOpenDataLoadError)
        disposable.addTo(getDialogs())
    }

    /**
     * Shops are hidden whenever open data loads, and the user position is refreshed on both
     * success and error.
     */
    private fun onOpenDataLoaded(output: OpenDataUseCase.OpenDataOutput) {
        view.showStations(output.stations)
        view.showParks(output.parks)
        view.hideShops()
        view.refreshUserPosition()
    }

    private fun onOpenDataLoadError(error: Throwable) {
        view.showErrorDialog(error)
        view.refreshUserPosition()
    }

    /**
     * The flag is set before subscribing so that trip reloads while connecting keep observation
     * on.
     */
    override fun observeBike(trip: Trip) {
        state.setObservingBike(true)

        val input = ToggleBluetoothGardeVik.Input(trip) {
            io.reactivex.rxjava3.core.Completable.h()
                .q(schedulers.getIoScheduler())
                .k { view.showBikeConnection(BikeConnection.CONNECTING, false) }
        }
        val disposable = useCases.observeBike
            .execute(input)
            .d0(schedulers.getIoScheduler())
            .B(cgvLogger::onError)
            .E { view.showBikeConnection(BikeConnection.CONNECTING, false) }
            .D { view.showBikeConnection(BikeConnection.CONNECTED, it.state == VeldeVan.LOCKED) }
            .w { view.showBikeConnection(BikeConnection.DISCONNECTED, false) }
            .u0({ onBikeConnected(trip, it) }, this::onBikeObserveError)
        disposable.addTo(getDialogs())
    }

    /**
     * The menu is shown on every emission, but state-specific UI and trip events fire only when
     * the bike state actually changed.
     */
    private fun onBikeConnected(trip: Trip, output: ToggleBluetoothGardeVik.Output) {
        view.showMenu()
        if (output.stateChanged) {
            view.showContent()
            when (output.state) {
                VeldeVan.LOCKED -> {
                    view.showBikeLocked()
                    cgvLogger.onTripStarted(trip)
                }

                // The same CAN_BE_LOCKED state means different things by origin: from
                // CAN_NOT_BE_LOCKED it is ready to lock, from LOCKED it was just released.
                VeldeVan.CAN_BE_LOCKED -> when (output.previousState) {
                    VeldeVan.CAN_NOT_BE_LOCKED -> {
                        view.showBikeCanBeLocked()
                        cgvLogger.onBikeReadyToLock(trip)
                    }

                    VeldeVan.LOCKED -> {
                        view.showBikeReleased()
                        cgvLogger.onBikeUnlocked(trip)
                    }

                    // From UNKNOWN only the event is logged, with no view change.
                    VeldeVan.UNKNOWN -> cgvLogger.onBikeReadyToLock(trip)
                    else -> {}
                }

                // A hanged bike forces a refreshed reload of the ongoing trip instead of updating
                // the view here.
                VeldeVan.HANGED -> loadOngoingTrip(true)
                VeldeVan.TECHNICAL_ISSUE -> view.showTechnicalIssue()
                else -> {}
            }
        }
    }

    private fun onBikeObserveError(error: Throwable) {
        if (error is CGVException.HardwareDisabled) {
            view.showRideError(error)
        } else {
            view.showBikeConnectionError(error)
        }
        // Clearing the flag keeps a later trip reload from restarting observation after a failure.
        state.stopObservingBike()
    }

    override fun activateStopMinute(trip: Trip) {
        when {
            !view.isMapReady() -> view.hideBottomSheet()

            else -> {
                val input = EnableBluetoothGardeVik.Input(trip) {
                    io.reactivex.rxjava3.core.Single.u(true)
                        .B(schedulers.getIoScheduler())
                        .s { view.showRouteOrBluetooth() }
                }
                val disposable = useCases.activateStopMinute
                    .execute(input)
                    .w(schedulers.getIoScheduler())
                    .n { view.showStopMinuteProgress() }
                    .l(view::hideStopMinuteProgress)
                    .z({ onStopMinuteLoaded(trip, it) }, this::onStopMinuteError)
                disposable.addTo(getDialogs())
            }
        }
    }

    /**
     * On success the bike is observed again, so connection updates resume after the stop minute
     * starts.
     */
    private fun onStopMinuteLoaded(trip: Trip, status: Boolean) {
        view.hideTrips()
        view.showContent()
        observeBike(trip)
    }

    private fun onStopMinuteError(error: Throwable) {
        when (error) {
            is CGVException.HardwareDisabled -> view.showRideError(error)
            else -> view.showBikeConnectionError(error)
        }

        // The specific error dialog is shown first, then the generic bike error and a disconnected
        // state, whatever the error type.
        view.showBikeError(error)
        view.showBikeConnection(BikeConnection.DISCONNECTED, false)
        state.stopObservingBike()

        // The flag alone does not stop a running observation, so the observing use case is also
        // disposed.
        useCases.observeBike.dispose()
    }

    override fun activateVia(location: Location?) {
        // The cast throws when no account id is set, so this must only be called for a signed-in
        // session, and it fails before the map-ready check.
        val account = accountManager.id as UUID

        when {
            !view.isMapReady() -> view.hideBottomSheet()
            else -> {
                // Uses the stations from the last open data load, so the result depends on
                // loadOpenData having completed at least once.
                val input = StartGardeVik.Input(account, useCases.loadOpenData.lastOutput.stations, location) { subscriptions, offers ->
                    io.reactivex.rxjava3.core.Observable
                        .Z(subscriptions)
                        .x0(schedulers.getIoScheduler())
                        .M { view.buildSubscriptions(it, offers) }
                }
                val disposable = useCases.activateViaUseCase
                    .execute(input)
                    .w(schedulers.getIoScheduler())
                    .n { view.showViaProgress() }
                    .l(view::hideViaProgress)
                    .z({ view.showViaActivated() }, this::onViaError)
                disposable.addTo(getDialogs())
            }
        }
    }

    private fun onViaError(error: Throwable) {
        Timber.c("Error with VIA : ${error.message}")
        when (error) {
            is ViaException.StationNotFullViaException -> view.showStationNotFull(error)
            is LocationException.Proximity -> view.showConnectionError(error)
            is LocationException.Unavailable -> view.showLocationPrompt()
            else -> view.showStationError(error)
        }
    }

    override fun activateOverflow(trip: Trip, location: Location?) {
        when {
            !view.isMapReady() -> view.hideBottomSheet()
            else -> {
                // Like VIA, relies on the stations kept from the last open data load.
                val input = OverflowUseCase.Input(trip, useCases.loadOpenData.lastOutput.stations, location) {
                    io.reactivex.rxjava3.core.Single.u(true)
                        .B(schedulers.getIoScheduler())
                        .s { view.observeNetworkState() }
                }
                val disposable = useCases.activateOverflow
                    .execute(input)
                    .w(schedulers.getIoScheduler())
                    .n { view.showOverflowProgress() }
                    .l(view::hideOverflowProgress)
                    .z({ onOverflowActivated(trip, it) }, this::onOverflowError)
                disposable.addTo(getDialogs())
            }
        }
    }

    /**
     * As with the stop minute, success restarts bike observation for the same trip.
     */
    private fun onOverflowActivated(trip: Trip, status: Boolean) {
        view.showOverflowActivated()
        view.showContent()
        observeBike(trip)
    }

    private fun onOverflowError(error: Throwable) {
        when (error) {
            is CGVException.HardwareDisabled -> {
                view.showRideError(error)
                view.showTripError(error)
            }

            is LocationException.Proximity -> view.showOverflowProximityError(error)
            is LocationException.Unavailable -> view.showLocationPrompt()

            is OverflowException -> when (error) {
                is OverflowException.Disabled -> view.showPeriodError(error)
                is OverflowException.StationNotFull -> view.showViaError(error)
                is OverflowException.StandsUnavailable -> view.showStandsUnavailableError(error)
            }

            else -> view.showTripError(error)
        }

        // Every overflow failure, including location errors, ends bike observation and disposes
        // it.
        state.stopObservingBike()

        useCases.observeBike.dispose()
    }

    override fun showTripSummary(trip: Trip) {
        view.showContent()

        val disposable = useCases.unlockBike
            .execute(trip)
            .w(schedulers.getIoScheduler())
            .n { view.showUnlockProgress() }
            .k(view::showMenu)
            .m { cgvLogger.onTripEndFailed(trip, it) }
            .z({ view.showUnlockSuccess() }, { error ->
                when (error) {
                    is CGVException.HardwareDisabled -> view.showRideError(error)
                    else -> view.showUnlockError(error)
                }
            })
        disposable.addTo(getDialogs())
    }

    override fun forceUnlockBike(trip: Trip) {
        view.showContent()

        when {
            !view.isMapReady() -> view.hideBottomSheet()
            else -> {
                val input = ForceUnlockBikeUseCase.Input(trip) {
                    io.reactivex.rxjava3.core.Single.u(true)
                        .B(schedulers.getIoScheduler())
                        .s { view.showRouteOrBluetooth() }
                }
                val disposable = useCases.forceUnlockBike
                    .execute(input)
                    .w(schedulers.getIoScheduler())
                    .n { view.showForceUnlockProgress() }
                    .l(view::hideForceUnlockProgress)
                    .o { cgvLogger.onTripEnded(trip) }
                    .m { cgvLogger.onTripCancelled(trip, it) }
                    .z({
                        view.showBikeForceUnlocked()
                        // After a forced unlock the bike is observed again to pick up its new
                        // state.
                        observeBike(trip)
                    }, { error ->
                        when (error) {
                            is CGVException.HardwareDisabled -> view.showRideError(error)
                            else -> view.showUnlockError(error)
                        }
                        // Shown for every error, in addition to the type-specific message above.
                        view.showForceUnlockError(error)
                    })
                disposable.addTo(getDialogs())
            }
        }
    }

    /**
     * The gap is cut to whole seconds before the test, so 9.9 s counts as 9 and is skipped, while
     * 10.0 s or more reloads; with no earlier refresh it always loads.
     */
    override fun showNoLocation() {
        val now = Calendar.getInstance().time
        // open data is refreshed at most once every 10 seconds
        val refresh = lastRefresh?.let { previous ->
            ((now.time.toDuration(DurationUnit.MILLISECONDS) - previous.time.toDuration(DurationUnit.MILLISECONDS))
                .inWholeMilliseconds / 1000).toInt() >= 10
        } ?: true

        when {
            refresh -> {
                // Stamped before the request is sent, so a failed or slow load still blocks
                // another for the next 10 seconds.
                lastRefresh = now
                val disposable = useCases.loadOpenData
                    .execute(OpenDataUseCase.OpenDataInput(true, false))
                    .d0(schedulers.getIoScheduler())
                    .E { view.showLoginPrompt() }
                    .w { view.hideLoading() }
                    .u0(this::onOpenDataLoaded, this::onOpenDataLoadError)
                disposable.addTo(getDialogs())
            }
        }
    }

    override fun setFlags(visible: Boolean, connected: Boolean) {
        accountManager.isVisible = visible
        // Enabled only when both visible and connected; a hidden account is never enabled.
        accountManager.isEnabled = visible && connected
    }

    /**
     * The flag is passed on as the refresh flag of the ongoing trip load; open data and alerts
     * always load.
     */
    override fun setLoading(loading: Boolean) {
        loadOpenData()
        loadOngoingTrip(loading)
        loadData()
    }

    override fun showMessage(previousVersion: String?, currentVersion: String) {
        val account = accountManager.id

        if (account != null && behavior.contract.settings.isRatingEnabled) {

            // Only the first two dot-separated parts are compared: "2.3.1" after "2.4.0" shows the
            // prompt, "2.3.1" after "2.3.0" does not.
            val a = currentVersion.split(".")
            val b = previousVersion?.split(".")

            // trips are only checked on first launch or after a major/minor version change
            val willDisplay = (b == null) || ((a.size >= 2) && (a[0] != b[0] || a[1] != b[1]))

            when {
                willDisplay -> {
                    val disposable = useCases.loadTrips
                        .execute(TripQuery.TripInput(account))
                        .d0(schedulers.getIoScheduler())
                        .u0(this::onTripsLoaded, view::showErrorDialog)
                    disposable.addTo(getDialogs())
                }
            }
        }
    }

    /**
     * Sorting ascending by end time makes firstOrNull the earliest trip, not the latest; an empty
     * list shows nothing.
     */
    private fun onTripsLoaded(trips: List<Trip>) {
        trips.sortedBy { it.endDateTime }.firstOrNull()?.let {
            // The range is inclusive, so durations of exactly 10 and 30 both prompt.
            when (it.duration) {
                in 10..30 -> view.showRatingPrompt()
            }
        }
    }

    /**
     * Stops every trip and bike use case at once, including bike observation.
     */
    override fun disposeUseCases() {
        useCases.loadOngoingTrip.dispose()
        useCases.activateStopMinute.dispose()
        useCases.activateOverflow.dispose()
        useCases.observeBike.dispose()
        useCases.unlockBike.dispose()
        useCases.forceUnlockBike.dispose()
        useCases.activateViaUseCase.dispose()
    }

    /**
     * Picks the station with the smallest distance; null when no stations are loaded.
     */
    override fun findNearestStation(location: Location): OpenDataStation? {
        return useCases.loadOpenData.lastOutput.stations.minByOrNull {
            DistanceCalculator.distance(location, it.position)
        }
    }

    override fun getTrip(): Trip {
        return useCases.loadOngoingTrip.currentTrip
    }

    /**
     * All subscriptions made here are collected in this one container.
     */
    override fun getDialogs(): io.reactivex.rxjava3.disposables.CompositeDisposable {
        return disposables
    }
}
