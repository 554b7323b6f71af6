/*
 * Fetches one campaign of a contract by its numeric id, as an Observable of a single Campaign.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Campaign
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface CampaignService {

    @GET("/contracts/{contract}/campaigns/{id}")
    fun getCampaign(
        @Path("contract") contract: String,
        @Path("id") id: Long
    ): Observable<Campaign>
}
