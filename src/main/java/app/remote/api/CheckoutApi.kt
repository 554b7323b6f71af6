/*
 * Posts a checkout request for one account under a contract and returns the checkout information
 * in the response. The path starts with a slash, so Retrofit resolves it from the host root and
 * drops any path in the base URL.
 */
package app.remote.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay.CheckoutInfos
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay.GetCheckoutInfosBody

import java.util.UUID

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CheckoutApi {

    @Headers("Content-Type: application/vnd.pay.v1+json")
    @POST("/contracts/{contract}/accounts/{accountId}/pay/checkout")
    fun fetchCheckoutInfos(
            @Path("contract") contract: String,
            @Path("accountId") accountId: UUID,
            @Body getCheckoutInfosBody: GetCheckoutInfosBody
    ): io.reactivex.rxjava3.core.Observable<CheckoutInfos>

}
