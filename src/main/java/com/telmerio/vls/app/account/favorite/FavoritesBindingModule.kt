/*
 * Plain upcasts: each function returns the implementation it is given, typed as its interface, and
 * does no other work.
 */
package com.telmerio.vls.app.account.favorite

import app.stations.OpenDataStationsQuery
import app.stations.StationBookmarkQuery

/**
 * Binds the use-case implementations of the favourite stations screen to their interfaces.
 */
object FavoritesBindingModule {

    fun bindGetAllStations(impl: OpenDataStationsQuery.OpenDataStationsQueryImpl): OpenDataStationsQuery = impl

    fun bindDeleteStationBookmarks(impl: StationBookmarkQuery.StationBookmarkQueryImpl): StationBookmarkQuery = impl
}
