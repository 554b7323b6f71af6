/*
 * Every result reaches the view on the main scheduler, and every subscription goes into one
 * CompositeDisposable. ON_START fetches the station list into a field that later searches filter.
 * Each typed query first shows its station matches, then runs a places search around location at
 * the current radius. Only one places request lives at a time, through placesSearch. radius starts
 * over at each new query and doubles on each further page.
 */
package com.telmerio.vls.app.map.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.usecase.PlaceDetailsUseCase
import app.usecase.PlaceSearchUseCase
import app.usecase.StationSearchUseCase
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import model.Location
import javax.inject.Inject

/**
 * The search screen: loads the stations and the favourite station ids once, then answers each
 * query with the matching stations first and the places around the user after them.
 */
class SearchMapPresenter @Inject constructor(
        val view: SearchMapView,
        val useCases: SearchUseCases,
        private val schedulers: SchedulerProvider
) : SearchMapPresenterContract, LifecycleEventObserver {

    /**
     * Every subscription made here is added to this one container, which the contract reads as
     * dialogs (the same instance).
     */
    private val disposables = CompositeDisposable()

    override val dialogs: CompositeDisposable
        get() = disposables

    /**
     * Filled by loadStations and handed to every station search; until it arrives, searches run
     * over an empty list.
     */
    private var stations: List<OpenDataStation> = emptyList()
    /**
     * The live places request, disposed before a new one starts so an older, slower answer cannot
     * overwrite a newer one.
     */
    private var placesSearch: Disposable? = null
    /**
     * In the unit of PLACES_RADIUS; search resets it and loadMorePlaces doubles it.
     */
    private var radius = PLACES_RADIUS

    /** Where places are searched around: the user's position when known, else the map's default. */
    var location: Location? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_DESTROY -> dismissAll()
            else -> {
            }
        }
    }

    /**
     * Runs on every ON_START, so coming back to the screen refetches stations and favourites and
     * starts a fresh autocomplete session.
     */
    override fun onStart() {
        useCases.startAutocompleteSession.execute()
        loadStations()
        loadFavoriteStations()
    }

    private fun loadStations() {
        useCases.loadStations.execute()
                .observeOn(schedulers.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(
                        { list ->
                            stations = list
                            // A query typed before the list arrived matched nothing, so it is run
                            // again over the loaded stations.
                            if (view.searchText.isNotEmpty()) search(view.searchText)
                        },
                        view::showStationsError
                )
                .addTo(dialogs)
    }

    /**
     * The empty error handler drops a failure, so the favourites simply stay unshown with no error
     * on screen.
     */
    private fun loadFavoriteStations() {
        useCases.loadFavoriteStations.execute()
                .observeOn(schedulers.mainScheduler)
                .subscribe(view::showFavoriteStations) { }
                .addTo(dialogs)
    }

    override fun search(query: String) {
        // The previous query's places request is cancelled first, so a blank query also stops it.
        placesSearch?.dispose()
        if (query.isBlank()) {
            view.clearResults()
            view.hideSearchProgress()
            return
        }
        // A new query pages again from 5000.0, however far earlier pages reached.
        radius = PLACES_RADIUS
        useCases.loadSearch.execute(StationSearchUseCase.StationSearchInput(query, stations))
                .observeOn(schedulers.mainScheduler)
                .subscribe(
                        { found ->
                            view.showStations(query, false, found)
                            // Places are searched only after the station matches are shown, so
                            // stations always come first; loadMore false marks a first page.
                            searchPlaces(query, false)
                        },
                        view::showStationsError
                )
                .addTo(dialogs)
    }

    override fun loadMorePlaces() {
        val query = view.searchText
        if (query.isNotBlank()) {
            // Example: after a search at 5000.0, two calls ask for 10000.0 and then 20000.0 around
            // the same location.
            radius *= 2
            searchPlaces(query, true)
        }
    }

    private fun searchPlaces(query: String, loadMore: Boolean) {
        val around = location
        // With no position, no places are searched; the empty state shows only for a first page,
        // so paging without a position just hides the progress.
        if (around == null) {
            view.hideSearchProgress()
            if (!loadMore) view.showEmptyState()
            return
        }
        placesSearch?.dispose()
        placesSearch = useCases.loadGooglePlaces.execute(PlaceSearchUseCase.Input(query, radius, around))
                .observeOn(schedulers.mainScheduler)
                .doFinally { view.hideSearchProgress() }
                .subscribe(
                        { places: List<GooglePlace> -> view.showGooglePlaces(loadMore, places) },
                        view::showGooglePlacesError
                )
                .addTo(dialogs)
    }

    /**
     * The overlay spinner spans the whole detail fetch, and a failure goes to the same error view
     * as a failed places search.
     */
    override fun selectPlace(place: GooglePlace) {
        useCases.loadGooglePlaceDetail.execute(PlaceDetailsUseCase.Input(place))
                .observeOn(schedulers.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(view::showGooglePlaceDetails, view::showGooglePlacesError)
                .addTo(dialogs)
    }

    companion object {
        /** The first places search covers 5 km around the user; each "more" doubles it. */
        private const val PLACES_RADIUS = 5000.0
    }
}
