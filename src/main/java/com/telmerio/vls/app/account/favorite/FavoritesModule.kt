/*
 * Supplies the screen's presenter, view and use cases. provideUseCases wraps the two injected
 * queries in one anonymous FavoritesUseCases, so the presenter takes a single dependency.
 */
package com.telmerio.vls.app.account.favorite

import app.stations.OpenDataStationsQuery
import app.stations.StationBookmarkQuery
import dagger.Module
import dagger.Provides

/**
 * Dagger bindings of the favourite stations screen; the activity itself serves as the view.
 */
@Module
class FavoritesModule {

    @Provides
    fun providePresenter(impl: FavoritesStationsPresenter): FavoritesController = impl

    /**
     * Needs FavoritesStationsActivity itself to be available in the graph; the view is that very
     * activity instance.
     */
    @Provides
    fun provideView(activity: FavoritesStationsActivity): FavoritesView = activity

    @Provides
    fun provideUseCases(
        getAllStations: OpenDataStationsQuery,
        deleteStationBookmark: StationBookmarkQuery
    ): FavoritesUseCases = object : FavoritesUseCases {
        override val getAllStations: OpenDataStationsQuery = getAllStations
        override val deleteStationBookmark: StationBookmarkQuery = deleteStationBookmark
    }
}
