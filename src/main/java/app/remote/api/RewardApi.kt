/*
 * Reads and changes an account's rewards under a contract. It fetches the current rewards and the
 * contract's reward configurations, consumes a promo code, and patches rewards with an
 * UpdateReward body. Every call names version 5 of the rewards media type: as Accept for the reads
 * and the promo-code POST, and as Content-type for the PATCH body.
 */
package app.remote.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Reward
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.RewardPromoCode
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.UpdateReward

import java.util.UUID

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface RewardApi {

    @Headers("Accept: application/vnd.rewards.v5+json")
    @GET("/contracts/{contract}/accounts/{accountId}/rewards")
    fun getRewards(@Path("contract") contract: String, @Path("accountId") accountId: UUID): io.reactivex.rxjava3.core.Observable<Reward>

    /**
     * This POST sends no body; the contract and account in the path alone select whose promo code
     * is consumed. The Single emits the RewardPromoCode the server returns.
     */
    @Headers("Accept: application/vnd.rewards.v5+json")
    @POST("/contracts/{contract}/accounts/{accountId}/rewards/consume/promocode")
    fun consumePromoCode(@Path("contract") contract: String, @Path("accountId") accountId: UUID): io.reactivex.rxjava3.core.Single<RewardPromoCode>

    @Headers("Accept: application/vnd.rewards.v5+json")
    @GET("/contracts/{contract}/rewards/configurations")
    fun getRewardConfigurations(@Path("contract") contract: String): io.reactivex.rxjava3.core.Observable<List<Configuration>>

    @Headers("Content-type: application/vnd.rewards.v5+json")
    @PATCH("/contracts/{contract}/accounts/{accountId}/rewards")
    fun updateRewards(@Path("contract") contract: String, @Path("accountId") accountId: UUID, @Body completeAccount: UpdateReward): io.reactivex.rxjava3.core.Single<Reward>
}
