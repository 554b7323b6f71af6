/*
 * Declares Retrofit endpoints for an account's trips under a contract, using the v5 trip media
 * type and Observable results. The two reads set Accept, while releaseBike sets Content-Type and
 * sends a request body.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.ReleaseBikeRequest
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.ReleaseBikeResponse
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

/**
 * API which gives access to the different operation on trips
 * 1. get all trip for an accountId
 * 2. release a bike for an account and a subscription
 */
interface TripApi {

  /**
   * Emits the account's trips as one list per call.
   */
  @Headers("Accept: application/vnd.trip.v5+json")
  @GET("/contracts/{contract}/accounts/{accountId}/trips")
  fun getTrips(
      @Path("contract") contract: String,
      @Path("accountId") accountId: UUID
  ): Observable<List<Trip>>


  /**
   * The path nests under a subscription, so a release is tied to both the account and the
   * subscription id passed here.
   */
  @POST("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}/trips")
  @Headers("Content-Type: application/vnd.trip.v5+json")
  fun releaseBike(
      @Path("contract") contract: String,
      @Path("accountId") accountId: UUID,
      @Path("subscriptionId") subscriptionId: UUID,
      @Body request: ReleaseBikeRequest
  ): Observable<ReleaseBikeResponse>


  /**
   * Same shape as getTrips but reads the ongoing sub-path.
   */
  @Headers("Accept: application/vnd.trip.v5+json")
  @GET("/contracts/{contract}/accounts/{accountId}/trips/ongoing")
  fun getOngoingTrips(
      @Path("contract") contract: String,
      @Path("accountId") accountId: UUID
  ): Observable<List<Trip>>

}
