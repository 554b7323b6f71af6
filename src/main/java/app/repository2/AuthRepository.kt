/*
 * Fetches a client refresh token from the app behavior's credentials, and exchanges a refresh
 * token for an access token. Each call maps the remote response through AuthTokenMapper and
 * subscribes on the network scheduler. It then passes the stream to CachedRequests.cache with a
 * string key and the caller's refresh flag.
 */
package app.repository2

import api.AuthService
import app.auth.model.RefreshToken as RefreshToken2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.CreateAccessToken
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.CreateClientRefreshToken
import app.behavior.AppBehavior
import io.reactivex.rxjava3.core.Maybe
import app.mapper4.AuthTokenMapper
import app.mvp.SchedulerProvider
import rxcache.CachedRequests
import app.service.TokenService
import java.util.Locale
import javax.inject.Inject

class AuthRepository @Inject constructor(
        private val behavior: AppBehavior,
        private val api: AuthService,
        private val schedulers: SchedulerProvider) : TokenService {

    private val mapper = AuthTokenMapper

    override fun getAccessToken(refreshToken: String, refresh: Boolean): Maybe<RefreshToken2> {
        // The refresh token is part of the key, so each token gets its own entry.
        val key = "AuthRepository/getAccessToken/$refreshToken"

        return CachedRequests.cache(
            api.createAccessToken(
                        CreateAccessToken(refreshToken)
                ).map { mapper.toAuthTokenPair(refreshToken, it) }
                .subscribeOn(schedulers.net),
        key, refresh)
    }

    override fun getRefreshToken(refresh: Boolean): Maybe<RefreshToken2> {
        // The key is fixed: it does not vary with the environment, the auth code or the auth key.
        val key = "AuthRepository/getRefreshToken"
        // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
        val environment = behavior.environment.uppercase(Locale.ROOT)
        val createClientRefreshToken = CreateClientRefreshToken(behavior.authCode, behavior.authKey)

        return CachedRequests.cache(
                api.createClientRefreshToken(environment, createClientRefreshToken)
                        .map { mapper.toAuthToken(it) }
                        .subscribeOn(schedulers.net),
                key, refresh)
    }
}
