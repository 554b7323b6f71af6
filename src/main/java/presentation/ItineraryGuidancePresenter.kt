/*
 * The loaded itinerary is the state shared between calls. startGuidance and requestItinerary store
 * it once a route and its instructions arrive, and updatePosition reads it and does nothing while
 * it is null. stopNavigation cancels pending loads and clears it. Calls to the view happen only
 * while one is attached.
 */
package presentation

import app.mvp.SchedulerProvider
import app.nearby.DistanceCalculator
import app.places.mapping.PlaceMapper
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Transport
import com.telmerio.vls.app.map.model.MapItem
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import itinerary.Itineraries
import itinerary.ItineraryInstructions
import model.Location

/**
 * Guides the rider from [departureItem] to [arrivalItem] (the two ends the itinerary screen
 * carries): loads the bike route and its instructions, then turns each position into the
 * navigation state the screen shows (GuidanceNavigation). A reroute asks for a route of the same
 * kind from the rider's position to the same destination.
 */
class ItineraryGuidancePresenter(
    private val itineraries: Itineraries,
    private val instructions: ItineraryInstructions,
    private val departureItem: MapItem,
    private val arrivalItem: MapItem,
    private val schedulers: SchedulerProvider
) {
    private var view: ItineraryGuidanceView? = null
    private var itinerary: Itinerary? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: ItineraryGuidanceView) {
        this.view = view
    }

    fun detachView() {
        // clear, unlike dispose, cancels the pending loads but leaves the container usable after a
        // new attachView.
        disposables.clear()
        view = null
    }

    /** Routes over 50 km are not guided, as on the itinerary screen. */
    fun startGuidance() {
        val departure = PlaceMapper.latLngToLocation(departureItem.position)
        val arrival = PlaceMapper.latLngToLocation(arrivalItem.position)
        // Straight-line distance between the two ends, in metres, checked before any request is
        // made.
        if (DistanceCalculator.distanceMeters(departure, arrival) > 50_000) {
            view?.showMaxDistanceAlert()
            return
        }
        load(departure, arrival, null) { found ->
            itinerary = found
            view?.showItinerary(found)
        }
    }

    fun requestItinerary(current: Itinerary, userPosition: Location) {
        // Reroutes from the rider to the current route's last waypoint, preferring the current
        // route's type. wayPoints must not be empty.
        load(userPosition, current.wayPoints.last(), current.type) { found ->
            itinerary = found
            view?.onItineraryFound(found, userPosition)
        }
    }

    fun updatePosition(position: Location) {
        val current = itinerary ?: return
        view?.onNavigationUpdated(GuidanceNavigation.navigationInfo(current, position), position)
    }

    fun stopNavigation() {
        disposables.clear()
        itinerary = null
    }

    fun closeGuidance() {
        view?.stopLocationService()
        view?.navigateToMap()
    }

    private fun load(from: Location, to: Location, type: Itinerary.Type?, onFound: (Itinerary) -> Unit) {
        disposables.add(itineraries.execute(Itineraries.Input(from, to, Transport.BIKE))
            .flatMapMaybe { found ->
                val chosen = found.firstOrNull { it.type == type } ?: found.firstOrNull()
                // When no route is found, the Maybe completes empty and reaches
                // onNoItineraryFound. Otherwise the instructions are fetched, and attachSteps
                // fills the chosen itinerary's sections before onFound receives it.
                if (chosen == null) Maybe.empty() else instructions.execute(ItineraryInstructions.Input(chosen.id))
                    .map { GuidanceNavigation.attachSteps(chosen, it); chosen }
                    .toMaybe()
            }
            .observeOn(schedulers.ioScheduler)
            .subscribe(onFound, { view?.onItineraryError(it) }, { view?.onNoItineraryFound() }))
    }
}
