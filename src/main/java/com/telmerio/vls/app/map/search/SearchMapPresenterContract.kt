/*
 * Implemented by SearchMapPresenter; loadMorePlaces pages with the text the view currently holds,
 * not with a passed query.
 */
package com.telmerio.vls.app.map.search

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace

/**
 * What the search screen asks of its presenter: search the stations and the places for the typed
 * text, page the places, and load the position of a picked place.
 */
interface SearchMapPresenterContract : ScreenPresenter {

    fun search(query: String)

    fun loadMorePlaces()

    fun selectPlace(place: GooglePlace)
}
