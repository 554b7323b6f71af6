/*
 * Groups both queries so the presenter receives one object; FavoritesModule builds it as an
 * anonymous implementation.
 */
package com.telmerio.vls.app.account.favorite

import app.stations.OpenDataStationsQuery
import app.stations.StationBookmarkQuery

/**
 * The two use cases of the favourite stations screen, injected as one object.
 */
interface FavoritesUseCases {
    val getAllStations: OpenDataStationsQuery
    val deleteStationBookmark: StationBookmarkQuery
}
