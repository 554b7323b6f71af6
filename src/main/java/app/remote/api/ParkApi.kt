/*
 * Lists a contract's parkings, looks them up by number, and asks the server to open one parking
 * for an account.
 */
package app.remote.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park

import java.util.UUID

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ParkApi {

    @GET("/contracts/{contract}/parkings")
    fun getParkings(@Path("contract") contract: String): io.reactivex.rxjava3.core.Observable<List<Park>>

    @Headers("Accept: application/vnd.parkings.v2+json")
    @POST("/contracts/{contractName}/accounts/{accountId}/parkings/{parkId}/open")
    fun openParking(@Path("contractName") contract: String, @Path("accountId") accountId: UUID, @Path("parkId") id: UUID): io.reactivex.rxjava3.core.Completable

    /**
     * Uses the same endpoint as getParkings with a number query added, and returns a Single that
     * emits the one response list.
     */
    @GET("/contracts/{contract}/parkings")
    fun getParkingsByNumber(@Path("contract") contract: String, @Query("number") number: Int): io.reactivex.rxjava3.core.Single<List<Park>>

}
