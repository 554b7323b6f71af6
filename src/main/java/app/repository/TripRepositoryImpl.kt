/*
 * Retrieves the bike defect types that customers may declare for the current contract from the
 * defect-type API. It maps them with the injected DefectTypeMapper and caches them per contract
 * through CachedRequests.
 */
package app.repository

import app.mapper3.DefectTypeMapper
import app.mvp.SchedulerProvider
import app.remote.api.DefectTypeApi
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectTypeCategory
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectTypeDomain
import defects.DefectType as DefectType2
import domain.repository.DefectTypeRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import rxcache.CachedRequests

class TripRepositoryImpl
@Inject constructor(
        private val behavior: AppBehavior,
        private val api: DefectTypeApi,
        private val schedulers: SchedulerProvider,
        private val mapper: DefectTypeMapper
) : DefectTypeRepository {

    override fun getAllValidDefectTypes(bikeType: Bike.Type, refresh: Boolean): Observable<List<DefectType2>> {
        val contractId = behavior.contractName
        // The key holds only the contract name, so calls with different bikeType values share one
        // cache entry.
        val selector = "DefectService/getAllValidDefectType/$contractId"

        // The query is fixed to the BIKE domain and the DECLARED_CUSTOMER category, with the
        // trailing flag set to true. Only the contract varies between calls.
        val api =
                api.getDefectTypes(
                        contractId,
                        DefectTypeDomain.BIKE,
                        DefectTypeCategory.DECLARED_CUSTOMER,
                        true
                )
                        .map { mapper.mapDefectTypes(it) }
                        .subscribeOn(schedulers.net)

        return CachedRequests.cacheObservable(api, selector, refresh)
    }
}
