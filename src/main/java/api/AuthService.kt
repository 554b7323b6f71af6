/*
 * Declares the two token-issuing calls of the auth API: one exchanges credentials for an access
 * token, the other creates a client refresh token for a named environment. Both return a Maybe.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.AccessToken
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.CreateAccessToken
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.CreateClientRefreshToken
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.RefreshToken
import io.reactivex.rxjava3.core.Maybe
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthService {

    /**
     * The CreateAccessToken body is serialized by the installed converter. No static headers are
     * set on either call.
     */
    @POST("/auth/access_tokens")
    fun createAccessToken(@Body createAccessToken: CreateAccessToken): Maybe<AccessToken>

    /**
     * environment is a free-form string that is URL-encoded into the path.
     */
    @POST("/auth/environments/{environment}/client_tokens")
    fun createClientRefreshToken(
        @Path(value = "environment") environment: String,
        @Body createRefreshToken: CreateClientRefreshToken
    ): Maybe<RefreshToken>
}
