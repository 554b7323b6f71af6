/*
 * Reads open data on parks and bike stations, sending an apiKey query parameter with every call.
 * None of the paths starts with a slash, so each resolves under the base URL's own path, and each
 * path includes its version segment.
 */
package api

import retrofit.annotations.ApiDefinitions
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OpenDataService {

    @GET("parking/v1/contracts/{contract}/parks")
    fun getParks(
        @Path("contract") contract: String,
        @Query("apiKey") apiKey: String
    ): Observable<List<OpenDataPark>>

    /**
     * The station calls pass the contract as a query parameter, unlike the parks call, which puts
     * it in the path.
     */
    @ApiDefinitions.Marker
    @GET("vls/v3/stations")
    fun getStations(
        @Query("contract") contract: String,
        @Query("apiKey") apiKey: String
    ): Observable<List<OpenDataStation>>

    /**
     * A single station is addressed by its Long id in the path, and the contract is still given in
     * the query.
     */
    @GET("vls/v3/stations/{id}")
    fun getStation(
        @Path("id") id: Long,
        @Query("contract") contract: String,
        @Query("apiKey") apiKey: String
    ): Observable<OpenDataStation>
}
