/*
 * Adds or removes a station bookmark for an account under a contract. Both calls use the same
 * path, ending in a slash, and differ only in HTTP method.
 */
package app.remote.api

import java.util.UUID

import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface StationBookmarkApi {

    /**
     * Neither call reads a response body, so the Completable only reports success or failure. The
     * station id is a Long placed in the path.
     */
    @Headers("Accept: application/vnd.account.v4+json")
    @POST("/contracts/{contract}/accounts/{accountId}/stationbookmarks/{stationId}/")
    fun addStationBookmark(@Path("contract") contract: String, @Path("accountId") accountId: UUID, @Path("stationId") stationId: Long): io.reactivex.rxjava3.core.Completable

    @Headers("Accept: application/vnd.account.v4+json")
    @DELETE("/contracts/{contract}/accounts/{accountId}/stationbookmarks/{stationId}/")
    fun deleteStationBookmark(@Path("contract") contract: String, @Path("accountId") accountId: UUID, @Path("stationId") stationId: Long): io.reactivex.rxjava3.core.Completable

}
