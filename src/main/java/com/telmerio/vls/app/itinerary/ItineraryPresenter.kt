/*
 * Drives the itinerary screen. It keeps a departure and an arrival map item, and redraws the route
 * on the view whenever either one is replaced or the two are swapped. It loads bike itineraries
 * between them and then the instructions for a chosen itinerary through the injected use cases.
 * Every subscription goes into one CompositeDisposable, which is exposed as dialogs.
 * showMyLocation puts the fresh location in place of any MyLocation endpoint before it reads the
 * positions, so the request is built from the current location.
 */
package com.telmerio.vls.app.itinerary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Transport
import com.telmerio.vls.app.map.model.MapItem
import app.nearby.DistanceCalculator
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.extensions.addTo
import itinerary.Itineraries
import itinerary.ItineraryInstructions
import javax.inject.Inject
import javax.inject.Named
import app.places.mapping.PlaceMapper
import app.itinerary.inject.ItineraryDependencies
import app.itinerary.inject.ItineraryPresenterView
import app.itinerary.inject.ItineraryView
import app.mvp.SchedulerProvider

/**
 * Both endpoints are var because showSelectedItem, showMapItem, swapDepartureAndArrival and
 * updateMyLocation replace them after injection.
 */
class ItineraryPresenter @Inject constructor(
    val useCases: ItineraryDependencies,
    val view: ItineraryView,
    @Named("departure") var departureItem: MapItem,
    @Named("arrival") var arrivalItem: MapItem,
    private val schedulers: SchedulerProvider
) : ItineraryPresenterView, LifecycleEventObserver {

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Returns the same CompositeDisposable on every read, so each addTo(dialogs) below adds to
     * disposables.
     */
    override val dialogs: CompositeDisposable
        get() = disposables

    override fun onStart() {
        view.showRoute(departureItem, arrivalItem)
    }

    /**
     * Only ON_START and ON_STOP are forwarded, so the route is redrawn each time the owner starts
     * again.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    override fun showMyLocation(myLocation: MapItem.MyLocation?) {
        // Progress is shown before the distance check, which is why the alert branch must hide it
        // itself.
        view.showProgress()
        updateMyLocation(myLocation)
        val mapper = PlaceMapper
        val departure = mapper.latLngToLocation(departureItem.position)
        val arrival = mapper.latLngToLocation(arrivalItem.position)
        // Straight-line distance between the two converted points, not a route length.
        val distance = DistanceCalculator.distanceMeters(departure, arrival)

        // Routes whose straight-line distance is over 50,000 metres are not requested; the
        // max-distance alert is shown instead and the progress ends.
        if (distance > 50_000) {
            view.showMaxDistanceAlert()
            view.hideProgress()
            return
        }

        val input = Itineraries.Input(departure, arrival, Transport.BIKE)

        // doFinally hides the progress after success, after an error and after disposal. observeOn
        // makes the result and error callbacks run on the IO scheduler.
        useCases.loadItineraries.execute(input)
            .observeOn(schedulers.ioScheduler)
            .doFinally { view.hideProgress() }
            .subscribe(
                ::onItinerariesLoaded,
                view::showErrorDialog
            )
            .addTo(dialogs)
    }

    /**
     * An empty result shows the itinerary-not-found message instead of an empty list.
     */
    private fun onItinerariesLoaded(itineraryList: List<Itinerary>) {
        // For example, a result of zero itineraries shows the not-found message and never calls
        // showItineraries.
        if (itineraryList.isEmpty()) {
            view.showItineraryNotFound()
        } else {
            view.showItineraries(itineraryList)
        }
    }

    override fun showSelectedItem(mapItem: MapItem) {
        // Only the departure changes; the arrival stays as it was.
        departureItem = mapItem
        view.showRoute(mapItem, arrivalItem)
    }

    override fun showItinerary(itinerary: Itinerary) {
        val input = ItineraryInstructions.Input(itinerary.id)

        // Unlike the itinerary request, failures go to showRouteError and no progress is hidden
        // when this finishes.
        useCases.loadInstructions.execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe(::onInstructionsLoading)
            .subscribe(
                view::showInstructions,
                view::showRouteError
            )
            .addTo(dialogs)
    }

    override fun showMapItem(mapItem: MapItem) {
        // Only the arrival changes; the departure stays as it was.
        arrivalItem = mapItem
        view.showRoute(departureItem, mapItem)
    }

    /**
     * An endpoint is replaced only if it is already a MyLocation. A null location leaves both
     * unchanged, and if both endpoints are MyLocation, both take the new value.
     */
    fun updateMyLocation(myLocation: MapItem.MyLocation?) {
        if (departureItem is MapItem.MyLocation && myLocation != null) {
            departureItem = myLocation
        }
        if (arrivalItem is MapItem.MyLocation && myLocation != null) {
            arrivalItem = myLocation
        }
    }

    /**
     * Redraws the route in the new direction.
     */
    override fun swapDepartureAndArrival() {
        // Calling this twice restores the original order.
        val tmp = arrivalItem
        arrivalItem = departureItem
        departureItem = tmp
        view.showRoute(departureItem, arrivalItem)
    }

    /**
     * The instructions' loading bar shows as soon as the instruction request is subscribed, before
     * any result comes back.
     */
    private fun onInstructionsLoading(disposable: Disposable) {
        view.showInstructionsLoading()
    }

    override fun onStop() {
        // Only delegates to the interface's own onStop.
        super.onStop()
    }
}
