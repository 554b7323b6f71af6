/*
 * Converts remote auth token responses into the app's RefreshToken2 model. One path copies both
 * tokens from a refresh response, and the other pairs a refresh token supplied by the caller with
 * a newly received access token.
 */
package app.mapper4

import app.auth.model.RefreshToken as RefreshToken2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.AccessToken
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.RefreshToken

object AuthTokenMapper {

    fun toAuthToken(
            dto: RefreshToken
    ): RefreshToken2 {
        return RefreshToken2(refreshToken = dto.refreshToken, accessToken = dto.accessToken)
    }

    /**
     * Only the access token is read from dto; the refresh token is taken unchanged from the
     * caller's argument.
     */
    fun toAuthTokenPair(
            refreshToken: String,
            dto: AccessToken
    ): RefreshToken2 {
        return RefreshToken2(refreshToken = refreshToken, accessToken = dto.accessToken)
    }
}
