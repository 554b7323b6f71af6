/*
 * Fetches available assets from the asset API and flattens each asset type's list into one list of
 * domain CargoItem values. Both public methods go through fetchAssets. They differ only in whether
 * a station id narrows the request, and each call chooses whether to cache.
 */
package app.repository2

import cargo.CargoItem
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos.AssetType
import io.reactivex.rxjava3.core.Observable
import app.mapper4.CargoMapper
import app.mvp.SchedulerProvider
import api.AssetService
import rxcache.cacheObservable
import app.service.StationService
import app.behavior.AppBehavior
import java.text.Normalizer
import javax.inject.Inject

class CargosRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: AssetService,
    private val schedulers: SchedulerProvider,
    private val mapper: CargoMapper,
) : StationService {

    private fun fetchAssets(stationId: String?, refresh: Boolean, isCachable: Boolean): Observable<List<CargoItem>> {
        val contract = behavior.contractName
        // A null station gives the key "CargosService/getAll/<contract>/", the one used for all stations.
        val path = "CargosService/getAll/$contract/${stationId.orEmpty()}"
        // Region id: the contract's first two letters, upper-cased and without diacritics
        val selector = contract.substring(0, Math.min(2, contract.length))
            .uppercase()
            .let { Normalizer.normalize(it, Normalizer.Form.NFD) }
            .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")

        val obs = api.getAvailableAssets(selector, stationId)
            .map(this::mapAssets)
            .subscribeOn(schedulers.computationScheduler)
        // When isCachable is false, the refresh flag has no effect and every subscription calls
        // the API.
        return if (isCachable) obs.cacheObservable(path, refresh) else obs
    }

    /**
     * Concatenates the assets of all asset types in order before mapping, so a type with no assets
     * adds nothing.
     */
    private fun mapAssets(items: List<AssetType>) = items
        .flatMap { it.assets }
        .toList()
        .run(mapper::toDomainCargos)

    override fun getAllStations(refresh: Boolean, isCachable: Boolean) = fetchAssets(null, refresh, isCachable)

    override fun getAllByStation(stationId: String, refresh: Boolean, isCachable: Boolean) =
            fetchAssets(stationId, refresh, isCachable)
}
