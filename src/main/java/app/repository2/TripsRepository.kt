/*
 * Serves trip data for the current contract. The full and ongoing trip lists and the bike release
 * go through the trip API with cached, mapped results, while computeTripCost is a local timer that
 * makes no API call.
 */
package app.repository2

import com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Observable
import app.mapper4.TripMapper
import app.mvp.SchedulerProvider
import app.bike.release.ReleaseBikeResponse as ReleaseBikeResponse2
import api.TripApi
import rxcache.cacheObservable
import app.service.TripService
import app.behavior.AppBehavior
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TripsRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: TripApi,
    private val schedulers: SchedulerProvider
) : TripService {
    private val mapper = TripMapper

    override fun getAll(accountId: UUID, refresh: Boolean): Observable<List<Trip>> {
        val contract = behavior.contractName
        val path = "TripsRepository/getAll/$contract/$accountId"
        return api.getTrips(contract, accountId)
            .map(mapper::toDomainTrips)
            .subscribeOn(schedulers.computationScheduler)
            .cacheObservable(path, refresh)
    }

    override fun freeBike(accountId: UUID, subscriptionId: UUID, request: ReleaseBikeRequest, refresh: Boolean)
            : Observable<ReleaseBikeResponse2> {
        // The cache key holds the request, so with refresh false only the same release returns the
        // cached result.
        val path = "TripsRepository/freeBike/$accountId/$subscriptionId/$request"
        val contract = behavior.contractName
        // The domain release request is converted to a DTO, and the response is mapped to the
        // release result model.
        return api.releaseBike(contract, accountId, subscriptionId, mapper.toDtoReleaseBikeRequest(request))
            .map(mapper::toDomainReleaseBikeResult)
            .subscribeOn(schedulers.computationScheduler)
            .cacheObservable(path, refresh)
    }

    override fun getOnGoingTrips(accountId: UUID, refresh: Boolean): Observable<List<Trip>> {
        val contract = behavior.contractName
        val path = "TripsRepository/getOnGoingTrips/$contract/$accountId"
        return api.getOngoingTrips(contract, accountId)
            .map(mapper::toDomainTrips)
            .subscribeOn(schedulers.computationScheduler)
            .cacheObservable(path, refresh)
    }

    // Seconds elapsed since the trip started
    override fun computeTripCost(trip: Trip): Observable<Long> = Observable.timer(1L, TimeUnit.SECONDS)
            .repeat()
            .map { trip.startDateTime!! }
            .map { (Calendar.getInstance().timeInMillis - it.time) / 1000L }
            .subscribeOn(schedulers.computationScheduler)
}
