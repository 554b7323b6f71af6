/*
 * Declares bike lookups within a contract and the call that rates a trip. Both lookups hit the
 * same /bikes collection with the bikes v3 media type and differ only in which query parameter
 * filters it. That is why even a lookup by a single bike number returns a list.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.Bike
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.Rate
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.UUID

interface BikeService {

    @Headers("Accept: application/vnd.bikes.v3+json")
    @GET("/contracts/{contract}/bikes")
    fun getBikesByNumber(
        @Path("contract") contract: String,
        @Query("number") bikeNumber: Long
    ): Observable<List<Bike>>

    @Headers("Accept: application/vnd.bikes.v3+json")
    @GET("/contracts/{contract}/bikes")
    fun getBikesByStationNumber(
        @Path("contract") contract: String,
        @Query("stationNumber") stationNumber: Long
    ): Observable<List<Bike>>

    /**
     * Posts the Rate with the trip v5 content type, and the response is parsed as a Rate too. The
     * trip is addressed under its owning account's UUID.
     */
    @Headers("Content-Type: application/vnd.trip.v5+json")
    @POST("/contracts/{contract}/accounts/{accountId}/trips/{tripId}/rate")
    fun rateTrip(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("tripId") tripId: UUID,
        @Body rate: Rate
    ): Observable<Rate>
}
