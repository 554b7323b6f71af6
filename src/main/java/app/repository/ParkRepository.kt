/*
 * Reads parks for the current contract from ParkApi and calls openParking for a park, mapping
 * results with ParkMapper and running every call on the network scheduler.
 */
package app.repository

import app.behavior.AppBehavior
import domain.repository.ParkRepository as ParkDataSource
import app.mapper3.ParkMapper
import app.mvp.SchedulerProvider
import app.remote.api.ParkApi
import com.telmerio.cyclocity.vls.domain.model.park.Park
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rxcache.cache
import java.util.UUID
import javax.inject.Inject

class ParkRepository @Inject constructor(
        private val behavior: AppBehavior,
        private val api: ParkApi,
        private val schedulers: SchedulerProvider
) : ParkDataSource {
    private val mapper = ParkMapper

    /**
     * This call is not cached: it passes contract, account and park id to openParking and returns
     * that Completable directly.
     */
    override fun addFavorite(accountId: UUID, id: UUID): Completable {
        val contract = behavior.contractName
        return api.openParking(contract, accountId, id).subscribeOn(schedulers.net)
    }

    override fun getParks(refresh: Boolean): Observable<List<Park>> {
        val contract = behavior.contractName
        val key = "ParksService/get/$contract"
        return api.getParkings(contract).subscribeOn(schedulers.net).map(mapper::toParkList).cache(key, refresh)
    }

    override fun getPark(number: Int, refresh: Boolean): Single<Park> {
        val contract = behavior.contractName
        // The key appends the park number to the list key, so each number is cached apart from the
        // full list.
        val key = "ParksService/get/$contract/$number"
        return api.getParkingsByNumber(contract, number).subscribeOn(schedulers.net).map(::mapFirstPark).cache(key, refresh)
    }

    /**
     * Keeps the first park only; an empty list makes first() throw NoSuchElementException, which
     * the Single delivers as an error.
     */
    private fun mapFirstPark(it: List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park>) = mapper.toPark(it.first())
}
