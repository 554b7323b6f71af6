/*
 * Loads one station by number for the current contract and subscribes on the network scheduler. It
 * maps the response with StationMapper and passes it to CachedRequests.cache with the refresh
 * flag, under a key built from the contract and the station number.
 */
package app.repository2

import api.StationService
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import app.behavior.AppBehavior
import io.reactivex.rxjava3.core.Observable
import app.mapper4.StationMapper
import app.mvp.SchedulerProvider
import rxcache.CachedRequests
import app.service.StationService2
import javax.inject.Inject

class StationsRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: StationService,
    private val schedulers: SchedulerProvider
) : StationService2 {

    override fun get(stationNumber: Long, refresh: Boolean): Observable<Station> {
        val contract = behavior.contractName

        val key = "StationsService/get/$contract/$stationNumber"
        return CachedRequests.cache(
            api.getStation(contract, stationNumber)
                .subscribeOn(schedulers.net)
                .map(StationMapper::toStation), key, refresh)
    }
}
