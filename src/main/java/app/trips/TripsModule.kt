/*
 * Wires the trips screen. The repository is handed out as the trip query, and that query is
 * wrapped in a private holder that serves as the load-trips provider. The presenter and the
 * fragment are returned as their contracts.
 */
package app.trips

import com.telmerio.vls.app.trips.TripsFragment
import com.telmerio.vls.app.trips.TripsPresenter
import app.trips2.TripsRepository
import trip.TripQuery

class TripsModule {
    fun provideTripsRepository(impl: TripsRepository): TripQuery =
        impl

    fun providePresenter(impl: TripsPresenter): TripsPresenterContract =
        impl

    fun provideLoadTripsProvider(loadTrips: TripQuery): LoadTripsUseCaseProvider =
        LoadTripsProviderImpl(loadTrips)

    fun provideView(
        fragment: TripsFragment
    ): TripsView = fragment

    private class LoadTripsProviderImpl(
        override val loadTrips: TripQuery
    ) : LoadTripsUseCaseProvider
}
