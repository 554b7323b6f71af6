/*
 * Connects map-screen actions to reactive use cases from MapComponent and turns each result or
 * error into calls on MapPresenterView. Every subscription goes into one CompositeDisposable,
 * exposed as dialogs. disposeUseCases separately disposes the long-running use cases themselves.
 * Two pieces of state are shared across methods: the observing flag in ObservingVeldeVan and
 * lastRefresh. observeBike sets the flag, error paths clear it, and onOngoingTripLoaded reads it
 * to decide whether to resume observation. lastRefresh throttles refreshOpenData. Successful
 * stop-minute, overflow and force-unlock actions all continue into observeBike, and a HANGED bike
 * state loops back into loadOngoingTrip(true).
 */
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
import app.usecase.OpenDataUseCase
import app.usecase.TripCounterUseCase
import app.usecase.TripSubscriptionUseCase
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

/**
 * Implements the screen contract and observes a lifecycle; the constructor-injected view, state
 * and use cases are the presenter's only collaborators apart from the field-injected behavior.
 */
class MapPresenter @Inject constructor(override val view: MapPresenterView,
                                       override val state: ObservingVeldeVan,
                                       override val useCases: MapComponent,
                                       private val accountManager: SessionView,
                                       private val schedulers: SchedulerProvider,
                                       private val logger: DefectCallback,
                                       private val cgvLogger: TripEventListener)
    : MapContract, LifecycleEventObserver {

    /**
     * Field-injected, so reading it before injection throws UninitializedPropertyAccessException;
     * only loadCurrentOffer and showMessage read it.
     */
    @Inject
    lateinit var behavior: AppBehavior

    /**
     * Backing store for dialogs; every subscription made here is added to it with addTo.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Time of the last accepted open-data refresh; null until the first one, so the first
     * refreshOpenData call always loads.
     */
    private var lastRefresh: Date? = null

    /**
     * Opens the nearest station's details. Returns true only when location is enabled, a location
     * is given and a nearest station exists; in every other case it returns false.
     */
    override fun showNearestStation(location: Location?): Boolean {
        // The location setting is checked before the location value, so a disabled setting opens
        // settings even when a location is passed.
        when {
            !view.isLocationEnabled() -> view.openLocationSettings()
            location == null -> view.showLocationUnavailable()
            else -> {
                // Picks the station with the smallest distance from the stations currently held by
                // the open-data use case.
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
     * Only ON_STOP is acted on; every other lifecycle event is ignored.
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
        // The error itself is not inspected; any failure to load the period sends the user to the
        // subscriptions screen.
        view.navigateToSubscriptions()
    }

    /**
     * A failed load only hides the alert, so on screen an error looks the same as having no alert.
     */
    override fun loadData() {
        val disposable = useCases.loadData
            .execute()
            .observeOn(schedulers.ioScheduler)
            .subscribe(this::onLoadDataSuccess, { view.hideAlert() })
        disposable.addTo(dialogs)
    }

    /**
     * Alert and shops are handled independently: a null alert hides it while shops can still be
     * shown, and null shops leave the shops view untouched.
     */
    private fun onLoadDataSuccess(data: AlertUseCase.Output) {
        data.alert?.let {
            view.showAlert(it, data.account)
        } ?: view.hideAlert()
        data.shops?.let {
            view.showShops(it)
        }
    }

    override fun showBike(bikeId: UUID?) {
        val accountId = accountManager.sessionId

        // Without both a bike id and a signed-in account no subscription is requested and the
        // subscriptions screen opens instead.
        if (bikeId != null && accountId != null) {
            // doFinally hides the progress whether the request succeeds, fails or is disposed,
            // pairing with the show in doOnSubscribe.
            val disposable = useCases.loadSubscription
                .execute(SubscriptionPeriodUseCase.SubscriptionPeriodInput(accountId, bikeId))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showMapProgress() }
                .doFinally { view.hideMapProgress() }
                .subscribe(this::onSubscriptionLoaded, this::onSubscriptionError)
            disposable.addTo(dialogs)
        } else {
            view.navigateToSubscriptions()
        }
    }

    /**
     * Both success and failure end on a screen: the offer itself or the offers list through
     * onOfferError.
     */
    override fun loadOffer(offerId: Long) {
        val disposable = useCases
            .getOffer
            .execute(OfferQuery.OfferInput(offerId, true))
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showMapProgress() }
            .doFinally { view.hideMapProgress() }
            .subscribe(this::onOfferReceived, this::onOfferError)
        disposable.addTo(dialogs)
    }

    /**
     * With no default offer configured nothing is requested and the offers screen opens.
     */
    override fun loadCurrentOffer() {
        // Read from the injected behavior each call, so a changed contract is picked up without
        // recreating the presenter.
        val offerId = behavior.contract.features.defaultShortTermOfferId
        if (offerId != null) {
            loadOffer(offerId)
        } else {
            view.navigateToOffers()
        }
    }

    private fun onOfferReceived(offer: Offer) {
        // Only simple offers are shown; any other type, like an error, opens the offers screen.
        if (offer.isSimpleTypeValue) {
            view.showOffer(offer)
        } else {
            view.navigateToOffers()
        }
    }

    private fun onOfferError(error: Throwable) {
        view.navigateToOffers()
    }

    override fun loadOngoingTrip(refresh: Boolean) {
        // When this stream terminates or is disposed, doFinally runs disposeUseCases, which also
        // disposes this same use case; every result and error is also passed to the defect logger.
        val disposable = useCases.loadOngoingTrip
            .execute(TripCounterUseCase.Input(true, refresh))
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showRefresh() }
            .doFinally(view::showRefresh)
            .doFinally(this::disposeUseCases)
            .doOnNext(logger::onResult)
            .doOnError(logger::onError)
            .subscribe(this::onOngoingTripLoaded, {
                // On failure the map returns to its plain state, and the flag is cleared so a
                // later trip answer does not restart bike observation.
                view.showMapState()
                state.clearObservingBike()
            })
        disposable.addTo(dialogs)
    }

    /**
     * The trip's first answer (no counter yet): the unlock progress is hidden, the map shows the ongoing
     * trip and bike observation resumes only if it was already on.
     */
    private fun onOngoingTripLoaded(output: TripCounterUseCase.Output) {
        // Output destructures as trip first and counter second; the counter tells a first answer
        // (null) apart from later timer ticks.
        val (trip, counter) = output

        // A non-null counter only updates the displayed duration and never touches observation.
        when (counter) {
            null -> {
                view.hideUnlockProgress()
                view.showOngoingTrip()

                if (state.isObservingBike()) {
                    observeBike(trip)
                }
            }

            else -> view.showTripDuration(counter)
        }
    }

    /**
     * Shares its success and error handlers with refreshOpenData, so both paths update the map the
     * same way.
     */
    override fun loadOpenData() {
        val disposable = useCases.loadOpenData
            .execute(OpenDataUseCase.OpenDataInput(true))
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showMapProgress() }
            .doFinally { view.hideMapProgress() }
            .subscribe(this::onOpenDataLoaded, this::onOpenDataLoadError)
        disposable.addTo(dialogs)
    }

    /**
     * The map is reloaded whenever open data loads, and the pending map event is retried on both
     * success and error.
     */
    private fun onOpenDataLoaded(output: OpenDataUseCase.OpenDataOutput) {
        // Stations and parks are pushed to the view before reloadMap so the reload draws the new
        // data.
        view.showStations(output.stations)
        view.showParks(output.parks)
        view.reloadMap()
        view.applyPendingEvent()
    }

    private fun onOpenDataLoadError(error: Throwable) {
        view.showError(error)
        // The pending event is applied even though the data failed, so queued map actions are not
        // left waiting.
        view.applyPendingEvent()
    }

    override fun observeBike(trip: Trip) {
        // Set before subscribing so onOngoingTripLoaded can resume observation if the trip is
        // reloaded while this runs.
        state.setObservingBike(true)

        // The use case receives a Completable factory; when it subscribes to it, the connection
        // indicator is set to CONNECTING again.
        val input = TripStateUseCase.TripStateInput(trip) {
            io.reactivex.rxjava3.core.Completable.complete()
                .observeOn(schedulers.ioScheduler)
                .doOnComplete { view.showBikeConnection(BikeConnection.CONNECTING, false) }
        }
        // For each emission, doOnNext runs onBikeConnected before the subscriber marks the bike
        // CONNECTED, passing true as the second argument only for the LOCKED state; doFinally
        // shows DISCONNECTED on completion, error or dispose.
        val disposable = useCases.observeBike
            .execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnError(cgvLogger::onError)
            .doOnSubscribe { view.showBikeConnection(BikeConnection.CONNECTING, false) }
            .doOnNext { onBikeConnected(trip, it) }
            .doFinally { view.showBikeConnection(BikeConnection.DISCONNECTED, false) }
            .subscribe({ view.showBikeConnection(BikeConnection.CONNECTED, it.state == VeldeVan.LOCKED) }, this::onBikeObserveError)
        disposable.addTo(dialogs)
    }

    /**
     * The unlock progress is hidden on every emission, but state-specific UI and trip events fire only when
     * the bike state actually changed.
     */
    private fun onBikeConnected(trip: Trip, output: TripStateUseCase.TripStateOutput) {
        view.hideUnlockProgress()
        if (output.changed) {
            view.showOngoingTrip()
            // Example: lastState CAN_NOT_BE_LOCKED, state CAN_BE_LOCKED and changed true show the
            // stop-minute option and log a trip start.
            when (output.state) {
                VeldeVan.LOCKED -> {
                    view.showBikeLocked()
                    cgvLogger.onTripEnded(trip)
                }

                // Moving into CAN_BE_LOCKED from LOCKED counts as a resume, and from UNKNOWN as a
                // start with no extra UI; other previous states do nothing.
                VeldeVan.CAN_BE_LOCKED -> when (output.lastState) {
                    VeldeVan.CAN_NOT_BE_LOCKED -> {
                        view.showStopMinuteAvailable()
                        cgvLogger.onTripStarted(trip)
                    }

                    VeldeVan.LOCKED -> {
                        view.hideToast()
                        cgvLogger.onTripResumed(trip)
                    }

                    VeldeVan.UNKNOWN -> cgvLogger.onTripStarted(trip)
                    else -> {}
                }

                // A hanged bike triggers a refreshed ongoing-trip load, which can in turn restart
                // observation because the flag is still set.
                VeldeVan.HANGED -> loadOngoingTrip(true)
                VeldeVan.TECHNICAL_ISSUE -> view.showTechnicalIssue()
                else -> {}
            }
        }
    }

    private fun onBikeObserveError(error: Throwable) {
        // A disabled Bluetooth adapter gets its own prompt; every other failure is shown as the
        // stop minute being unavailable.
        if (error is CGVException.HardwareDisabled) {
            view.showBluetoothDisabled(error)
        } else {
            view.showStopMinuteUnavailable(error)
        }
        // Clearing the flag keeps a later ongoing-trip answer from restarting observation after a
        // failure.
        state.clearObservingBike()
    }

    override fun activateStopMinute(trip: Trip) {
        when {
            !view.isLocationEnabled() -> view.openLocationSettings()

            else -> {
                // The use case gets a Single factory that starts on the io scheduler and then
                // switches to whatever view.observeLoggedIn emits.
                val input = EnableBluetoothGardeVik.Input(trip) {
                    io.reactivex.rxjava3.core.Single.just(true)
                        .subscribeOn(schedulers.ioScheduler)
                        .flatMap { view.observeLoggedIn() }
                }
                // showEmptyState runs only when the subscription is disposed, not when it succeeds
                // or fails.
                val disposable = useCases.activateStopMinute
                    .execute(input)
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe { view.showStopMinuteActivating() }
                    .doOnDispose(view::showEmptyState)
                    .subscribe({ onStopMinuteLoaded(trip, it) }, this::onStopMinuteError)
                disposable.addTo(dialogs)
            }
        }
    }

    /**
     * Success always shows the alert and ongoing trip, then starts bike observation for the same
     * trip.
     */
    private fun onStopMinuteLoaded(trip: Trip, status: Boolean) {
        view.showStopTripAlertSuccess()
        view.showOngoingTrip()
        observeBike(trip)
    }

    private fun onStopMinuteError(error: Throwable) {
        when (error) {
            is CGVException.HardwareDisabled -> view.showBluetoothDisabled(error)
            else -> view.showStopMinuteUnavailable(error)
        }

        // The specific error dialog is shown first, then the stop-minute failure and a disconnected
        // state, whatever the error type.
        view.showStopMinuteError(error)
        view.showBikeConnection(BikeConnection.DISCONNECTED, false)
        state.clearObservingBike()

        // Disposing the observe-bike use case stops any running observation along with clearing
        // the flag.
        useCases.observeBike.dispose()
    }

    override fun activateVia(location: Location?) {
        // The session id is read before the location check, unlike the other activation methods.
        val account = accountManager.sessionId as UUID

        when {
            !view.isLocationEnabled() -> view.openLocationSettings()
            else -> {
                // Built from the stations the open-data use case currently holds, so VIA checks
                // use the last loaded stations; the lambda turns subscriptions and offers into the
                // view's buildSubscriptions stream.
                val input = TripSubscriptionUseCase.Input(account, useCases.loadOpenData.currentOutput().stations, location) { subscriptions, offers ->
                    io.reactivex.rxjava3.core.Observable
                        .just(subscriptions)
                        .subscribeOn(schedulers.ioScheduler)
                        .flatMap { view.buildSubscriptions(it, offers) }
                }
                // Disposal shows the subscriptions view; success only shows the VIA confirmation
                // and does not start bike observation.
                val disposable = useCases.activateViaUseCase
                    .execute(input)
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe { view.showViaActivating() }
                    .doOnDispose(view::showSubscriptions)
                    .subscribe({ view.showViaSuccess() }, this::onViaError)
                disposable.addTo(dialogs)
            }
        }
    }

    private fun onViaError(error: Throwable) {
        // Logged at debug level with only the message, then mapped to a screen by error type; any
        // unmatched type gets the generic VIA error.
        Timber.d("Error with VIA : ${error.message}")
        when (error) {
            is ViaException.StationNotFullViaException -> view.showStationNotFull(error)
            is LocationException.Proximity -> view.showViaProximityError(error)
            is LocationException.Unavailable -> view.showLocationUnavailable()
            else -> view.showViaError(error)
        }
    }

    override fun activateOverflow(trip: Trip, location: Location?) {
        when {
            !view.isLocationEnabled() -> view.openLocationSettings()
            else -> {
                // Like VIA, it uses the currently loaded stations; its Single factory switches
                // into view.observeNetworkState.
                val input = StartGardeVik.Input(trip, useCases.loadOpenData.currentOutput().stations, location) {
                    io.reactivex.rxjava3.core.Single.just(true)
                        .subscribeOn(schedulers.ioScheduler)
                        .flatMap { view.observeNetworkState() }
                }
                val disposable = useCases.activateOverflow
                    .execute(input)
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe { view.showOverflowActivating() }
                    .doOnDispose(view::hideRoute)
                    .subscribe({ onOverflowActivated(trip, it) }, this::onOverflowError)
                disposable.addTo(dialogs)
            }
        }
    }

    /**
     * Same continuation as a stop-minute success: confirm, show the ongoing trip and observe the
     * bike.
     */
    private fun onOverflowActivated(trip: Trip, status: Boolean) {
        view.showOverflowSuccess()
        view.showOngoingTrip()
        observeBike(trip)
    }

    private fun onOverflowError(error: Throwable) {
        when (error) {
            is CGVException.HardwareDisabled -> {
                // A Bluetooth failure shows both the Bluetooth prompt and the generic overflow
                // error.
                view.showBluetoothDisabled(error)
                view.showOverflowError(error)
            }

            is LocationException.Proximity -> view.showOverflowProximityError(error)
            is LocationException.Unavailable -> view.showLocationUnavailable()

            is OverflowException -> when (error) {
                is OverflowException.Disabled -> view.showOverflowStationError(error)
                is OverflowException.StationNotFull -> view.showOverflowStationNotFull(error)
                is OverflowException.StandsUnavailable -> view.showOverflowStandsUnavailable(error)
            }

            else -> view.showOverflowError(error)
        }

        // Every overflow error, whatever its type, clears the flag and stops bike observation.
        state.clearObservingBike()

        useCases.observeBike.dispose()
    }

    override fun unlockBike(trip: Trip) {
        // The ongoing-trip view is shown before the request starts, so it stays shown even if
        // unlocking fails.
        view.showOngoingTrip()

        val disposable = useCases.unlockBike
            .execute(trip)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showUnlockProgress() }
            .doFinally(view::hideUnlockProgress)
            .doOnError { cgvLogger.onTripEndFailed(trip, it) }
            .subscribe({ view.showBikeUnlocked() }, { error ->
                when (error) {
                    is CGVException.HardwareDisabled -> view.showBluetoothDisabled(error)
                    else -> view.showUnlockError(error)
                }
            })
        disposable.addTo(dialogs)
    }

    override fun forceUnlockBike(trip: Trip) {
        // This runs before the location check, so the ongoing-trip view appears even when settings
        // are opened instead.
        view.showOngoingTrip()

        when {
            !view.isLocationEnabled() -> view.openLocationSettings()
            else -> {
                val input = ToggleBluetoothGardeVik.Input(trip) {
                    io.reactivex.rxjava3.core.Single.just(true)
                        .subscribeOn(schedulers.ioScheduler)
                        .flatMap { view.observeLoggedIn() }
                }
                // On success the listener records the trip as cancelled before the subscriber
                // shows success and starts observing the bike.
                val disposable = useCases.forceUnlockBike
                    .execute(input)
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe { view.showForceUnlockInProgress() }
                    .doOnDispose(view::showCurrentLocation)
                    .doOnSuccess { cgvLogger.onTripCancelled(trip) }
                    .doOnError { cgvLogger.onTripUpdateFailed(trip, it) }
                    .subscribe({
                        view.showForceUnlockSuccess()
                        observeBike(trip)
                    }, { error ->
                        when (error) {
                            is CGVException.HardwareDisabled -> view.showBluetoothDisabled(error)
                            else -> view.showUnlockError(error)
                        }
                        // Shown after the specific Bluetooth or unlock message, for every error
                        // type.
                        view.showForceUnlockError(error)
                    })
                disposable.addTo(dialogs)
            }
        }
    }

    override fun refreshOpenData() {
        // Example: previous refresh at 9,999 ms ago gives 9,999 / 1,000 = 9 whole seconds, so
        // nothing loads; at 10,000 ms it gives 10 and loads. If the clock moved back, the
        // difference is negative and refreshes wait until 10 seconds past the stored time.
        val now = Calendar.getInstance().time
        // open data is refreshed at most once every 10 seconds
        val refresh = lastRefresh?.let { previous ->
            ((now.time.toDuration(DurationUnit.MILLISECONDS) - previous.time.toDuration(DurationUnit.MILLISECONDS))
                .inWholeMilliseconds / 1000).toInt() >= 10
        } ?: true

        when {
            refresh -> {
                // Stored before subscribing, so a request that later fails still counts toward the
                // 10-second window.
                lastRefresh = now
                val disposable = useCases.loadOpenData
                    .execute(OpenDataUseCase.OpenDataInput(true, false))
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe { view.showMapProgress() }
                    .doFinally { view.hideMapProgress() }
                    .subscribe(this::onOpenDataLoaded, this::onOpenDataLoadError)
                disposable.addTo(dialogs)
            }
        }
    }

    override fun setFlags(visible: Boolean, connected: Boolean) {
        // Enabled only when both flags hold: visible true with connected false gives isVisible
        // true but disabled.
        accountManager.isVisible = visible
        accountManager.setEnabled(visible && connected)
    }

    /**
     * The argument is forwarded only as the trip reload's refresh flag; the three loads start
     * independently and may finish in any order.
     */
    override fun setLoading(loading: Boolean) {
        loadOpenData()
        loadOngoingTrip(loading)
        loadData()
    }

    override fun showMessage(previousVersion: String?, currentVersion: String) {
        val account = accountManager.sessionId

        // Nothing is checked without a signed-in account and the in-app rating feature turned on.
        if (account != null && behavior.contract.features.isNotationInAppEnabled) {

            // Example: current 4.2.0 against previous 4.1.5 differs in the minor part, so trips
            // load; against 4.2.3 nothing loads; a null previous version always loads.
            val a = currentVersion.split(".")
            val b = previousVersion?.split(".")

            // trips are only checked on first launch or after a major/minor version change
            val willDisplay = (b == null) || ((a.size >= 2) && (a[0] != b[0] || a[1] != b[1]))

            when {
                willDisplay -> {
                    val disposable = useCases.loadTrips
                        .execute(TripQuery.TripInput(account))
                        .observeOn(schedulers.ioScheduler)
                        .subscribe(this::onTripsLoaded, view::showError)
                    disposable.addTo(dialogs)
                }
            }
        }
    }

    /**
     * Sorting by end time ascending makes firstOrNull the trip that ended earliest; an empty list
     * shows nothing, and the bounds 10 and 30 are inclusive.
     */
    private fun onTripsLoaded(trips: List<Trip>) {
        trips.sortedBy { it.endDateTime }.firstOrNull()?.let {
            when (it.duration) {
                in 10..30 -> view.showReviewFlow()
            }
        }
    }

    /**
     * Disposes seven use cases but leaves the dialogs container and its subscriptions untouched.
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

    override fun findNearestStation(location: Location): OpenDataStation? {
        // minByOrNull returns null when no stations are loaded; on equal distances, the first
        // station in list order wins.
        return useCases.loadOpenData.currentOutput().stations.minByOrNull {
            DistanceCalculator.distanceMeters(location, it.location)
        }
    }

    override fun getTrip(): Trip? {
        // Whatever trip the ongoing-trip use case holds now, which can be null when none has been
        // loaded.
        return useCases.loadOngoingTrip.trip
    }

    /**
     * Always returns the same container instance, so anything added through it is disposed
     * together with the presenter's other subscriptions.
     */
    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable get() {
        return disposables
    }
}
