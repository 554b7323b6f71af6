/*
 * Contract the search map screen offers its presenter. It covers loading and empty states, station
 * and place result lists with their error callbacks, favourite station ids and place details. The
 * searchText property lets the presenter read the current query on demand rather than having it
 * pushed.
 */
package com.telmerio.vls.app.map.search

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation

interface SearchMapView : PresenterOwner<SearchMapPresenterContract> {

    val searchText: String

    fun clearResults()

    fun showLoading()

    fun hideLoading()

    fun hideSearchProgress()

    fun showEmptyState()

    fun showGooglePlaces(loadMore: Boolean, places: List<GooglePlace>)

    fun showGooglePlacesError(throwable: Throwable)

    fun showStations(query: String, append: Boolean, stations: List<OpenDataStation>)

    fun showStationsError(throwable: Throwable)

    fun showFavoriteStations(stationIds: List<Long>)

    fun showGooglePlaceDetails(placeDetails: GooglePlaceDetails)
}
