package app.repository2

import api.BikeService as BikeApi
import app.bike.Rate
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import app.behavior.AppBehavior
import io.reactivex.rxjava3.core.Observable
import app.mapper4.BikeMapper
import app.mvp.SchedulerProvider
import rxcache.CachedRequests
import app.service.BikeService
import java.util.UUID
import javax.inject.Inject

class BikesRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: BikeApi,
    private val schedulers: SchedulerProvider,
    private val mapper: BikeMapper
) : BikeService {

    override fun getAll(stationNumber: Long, refresh: Boolean): Observable<List<Bike>> {
        val contract = behavior.contractName
        // The key includes the contract and the station number.
        val key = "BikesService/getAll/$contract/$stationNumber"
        return CachedRequests.cache(
                api.getBikesByStationNumber(contract, stationNumber)
                        .subscribeOn(schedulers.net)
                        .map(mapper::toDomainBikes), key, refresh)
    }

    override fun rate(accountId: UUID, tripId: UUID, bikeId: Int, recommended: Boolean, defectCode: String?, refresh: Boolean): Observable<Rate> {
        val contract = behavior.contractName
        // The key includes the contract, the account, the trip and the bike id. Each rating of
        // a trip has its own entry.
        val key = "BikesService/rate/$contract/$accountId/$tripId/$bikeId"
        // The Rate is built with the contract from behavior and then mapped before it is sent. A
        // null defect code is passed through unchanged.
        val rate = Rate(bikeId, recommended, contract, defectCode)
        return CachedRequests.cache(
            api.rateTrip(contract, accountId, tripId, mapper.toRemoteRate(rate))
                .subscribeOn(schedulers.net)
                .map(mapper::toRateModel), key, refresh)
    }

    /**
     * This key has the same shape as the one in getBikesInStation, with its own prefix and the
     * bike number in place of the station number.
     */
    override fun getBike(bikeNumber: Long, refresh: Boolean): Observable<List<Bike>> {
        val contract = behavior.contractName
        val key = "BikesService/getBike/$contract/$bikeNumber"
        return CachedRequests.cache(
            api.getBikesByNumber(contract, bikeNumber)
                .subscribeOn(schedulers.net)
                .map(mapper::toDomainBikes), key, refresh)
    }
}
