/*
 * Adds an Authorization header to outgoing OkHttp requests, using the auth response kept in
 * AuthResponseStore. Each call reads the stored response under a lock. If it has no expiration
 * date or the date has passed, a new one is fetched through ConfigService and saved. The request
 * then goes out with the token type and access token joined by one space. If no response is
 * available at all, the call fails with an IOException and the request is never sent.
 */
package api2

import auth.CargorooAuthResponse as CargorooAuthResponse2
import app.behavior.AppBehavior
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.Request
import com.telmerio.cyclocity.vls.core.domain.model.Error
import app.service.ConfigService
import app.utils.AuthResponseStore
import java.io.IOException
import java.util.Date
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class AuthInterceptor(
    private val behavior: AppBehavior,
    private val authRepository: ConfigService,
) : Interceptor {

    /**
     * Makes the read, refresh and save one step, so concurrent requests don't all fetch at once; a
     * waiting thread then reads whatever the first one saved.
     */
    private val lock = ReentrantLock()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // No Cargoroo credentials configured: send the request without authentication.
        if (
            behavior.resourceProvider.clientId.isEmpty()
            && behavior.resourceProvider.clientSecret.isEmpty()
        ) {
            return chain.proceed(request)
        }

        // Get the stored Cargoroo auth token and refresh it if expired;
        // a failed refresh keeps the stored token.
        var auth = lock.withLock {
            var cargorooAuth = AuthResponseStore.getAuthResponse()
            if (isExpired(cargorooAuth)) {
                // onErrorComplete turns a failed fetch into an empty result, so blockingGet yields
                // null instead of throwing.
                val refreshedAuth = authRepository.getConfig().onErrorComplete().blockingGet()
                if (refreshedAuth != null) {
                    AuthResponseStore.saveAuthResponse(refreshedAuth)
                    cargorooAuth = refreshedAuth
                }
            }
            return@withLock cargorooAuth
        }

        // Only reached when nothing was stored and the refresh failed; an expired stored token is
        // still sent.
        if (auth == null) {
            throw IOException(
                Error("cargoroo.exception.auth.error", "Can't authenticate on Cargoroo API", null)
            )
        }

        return chain.proceed(request.withAuth(auth))
    }

    /**
     * A null response or a missing date counts as expired, and so does a date equal to the current
     * time, because of the <= comparison.
     */
    private fun isExpired(cargorooAuth: CargorooAuthResponse2?) : Boolean {
        val expiration = cargorooAuth?.expirationDate
        return if (expiration == null) {
            true
        } else {
            expiration <= Date()
        }
    }

    private fun Request.withAuth(auth: CargorooAuthResponse2) : Request =
        newBuilder()
            .header("Authorization", "${auth.tokenType} ${auth.accessToken}")
            .build()
}
