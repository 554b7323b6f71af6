package app.service

import com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import app.bike.release.ReleaseBikeResponse as ReleaseBikeResponse2

/**
 * Every call that takes an account id also takes refresh, which defaults to true.
 */
interface TripService {

    /**
     * @param refresh: force the refresh of the content
     */
    fun getAll(accountId: UUID, refresh: Boolean = true): Observable<List<Trip>>

    /**
     * @param refresh: force the refresh of the content
     */
    fun freeBike(accountId: UUID, subscriptionId: UUID, request: ReleaseBikeRequest, refresh: Boolean = true): Observable<ReleaseBikeResponse2>

    /**
     * @param refresh: force the refresh of the content
     */
    fun getOnGoingTrips(accountId: UUID, refresh: Boolean = true): Observable<List<Trip>>

    /**
     * This takes only a Trip, with no account id or refresh flag, and emits the cost as a Long.
     */
    fun computeTripCost(trip: Trip): Observable<Long>
}
