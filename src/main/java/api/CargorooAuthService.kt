/*
 * Gets an access token from a separate token endpoint using the OAuth 2.0 client credentials
 * grant, sent as a form-encoded body.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargoroo.auth.CargorooAuthResponse
import io.reactivex.rxjava3.core.Maybe
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CargorooAuthService {

    /**
     * Kotlin callers may omit grantType; the interface default fills it in before the proxy
     * receives the call. The path has no leading slash.
     */
    @FormUrlEncoded
    @POST("auth/token/")
    fun getAccessToken(
        @Field("grant_type")
        grantType: String = "client_credentials",
        @Field("client_id")
        clientId: String,
        @Field("client_secret")
        clientSecret: String
    ): Maybe<CargorooAuthResponse>
}
