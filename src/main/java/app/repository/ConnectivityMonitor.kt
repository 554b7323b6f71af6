/*
 * Loads the shop list for the current contract from the shop API, maps it to domain shops and
 * caches it through CachedRequests. The refresh flag is passed straight through.
 */
package app.repository

import app.mapper3.ShopMapper
import app.mvp.SchedulerProvider
import app.remote.api.ShopApi
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import domain.repository.ShopRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import rxcache.CachedRequests

class ConnectivityMonitor @Inject constructor(
    private val behavior: AppBehavior,
    private val api: ShopApi,
    private val schedulers: SchedulerProvider
) : ShopRepository {

    private val mapper = ShopMapper

    override fun getShops(refresh: Boolean): Observable<List<Shop>> {
        val contractId = behavior.contractName
        // The contract name is part of the key, so switching contract never returns another
        // contract's cached shops.
        val selector = "ShopsService/getAll/$contractId"

        val api = api.getShops(contractId).subscribeOn(schedulers.net)

        val call = api.map { mapper.toShopList(it) }

        return CachedRequests.cacheObservable(call, selector, refresh)
    }

}
