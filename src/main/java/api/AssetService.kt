package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos.AssetType
import fo.m_2
import retrofit2.http.GET
import retrofit2.http.Query

interface AssetService {

    @GET("operator/available-assets")
    fun getAvailableAssets(
        @Query("regionId") regionId: String,
        @Query("stationId") stationId: String
    ): m_2<List<AssetType>>
}
