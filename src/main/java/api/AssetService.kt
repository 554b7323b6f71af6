/*
 * Declares one query for the asset types available in a region, optionally narrowed to a station.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos.AssetType
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface AssetService {

    /**
     * There is no leading slash, so the path resolves relative to the base URL's path. A null
     * stationId is left out of the query string.
     */
    @GET("operator/available-assets")
    fun getAvailableAssets(
        @Query("regionId") regionId: String,
        @Query("stationId") stationId: String?
    ): Observable<List<AssetType>>
}
