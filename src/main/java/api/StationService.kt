/*
 * Fetches one station by its number within a contract, asking for the station v4 media type.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station.Station
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface StationService {

    /**
     * Only the annotation value has to match the {station_number} template; the Kotlin parameter
     * name can differ from it, as it does here.
     */
    @Headers("Accept: application/vnd.station.v4+json")
    @GET("/contracts/{contract}/stations/{station_number}")
    fun getStation(
        @Path("contract") contract: String,
        @Path("station_number") stationNumber: Long
    ): Observable<Station>
}
