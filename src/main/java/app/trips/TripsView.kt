/*
 * Display callbacks for the trips screen: the trip list, a loading state and errors.
 */
package app.trips

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import app.mvp.PresenterOwner

interface TripsView : PresenterOwner<TripsPresenterContract> {
    fun showTrips(trips: List<Trip>)
    fun showError(throwable: Throwable)
    fun showLoading()
}
