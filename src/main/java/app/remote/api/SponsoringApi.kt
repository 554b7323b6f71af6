/*
 * Lists a contract's sponsoring entries filtered by platform, type and active flag, all sent as
 * query parameters. Retrofit's string converter turns the enums nested in Sponsoring into text.
 */
package app.remote.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.sponsoring.Sponsoring

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SponsoringApi {
    @GET("/contracts/{contract}/sponsoring")
    fun getSponsoring(
        @Path("contract") contract: String,
        @Query(value = "platform") platform: Sponsoring.Platform,
        @Query(value = "type") type: Sponsoring.Type,
        @Query(value = "active") active: Boolean
    ): io.reactivex.rxjava3.core.Observable<List<Sponsoring>>
}
