package app.network.interceptors

import app.service.TokenService
import app.utils.AuthTokenStore
import app.behavior.AppBehavior
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.Request
import jwt.SignedJwtToken
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class AuthTokenInterceptor(
	private val behavior: AppBehavior,
	private val authRepository: TokenService
) : Interceptor {
	private val refreshLock = ReentrantLock()

	/**
	 * Null, unparsable or expired tokens all count as invalid and trigger a refresh.
	 */
	private fun isTokenValid(accessToken: String?): Boolean {
		return accessToken != null
				&& SignedJwtToken.fromTokenWithKey(accessToken, behavior.authKey)?.isExpired()?.not() == true
	}

	private fun refreshAuthToken(): String? {
		val refreshToken = AuthTokenStore.getRefreshToken()

		// Retrieve and store a new access token if possible
		return (if (refreshToken == null) {
			authRepository.getRefreshToken().onErrorComplete().blockingGet()
		} else {
			authRepository.getAccessToken(refreshToken).onErrorResumeWith(authRepository.getRefreshToken()).onErrorComplete().blockingGet()
		})
			?.also { newTokens -> AuthTokenStore.saveTokens(newTokens) }
			?.accessToken
	}

	private fun addAuthorizationHeader(request: Request, token: String): Request {
		return request.newBuilder()
			.header("Authorization", "Taknv1 $token")
			.build()
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		// Retrieve a valid access token, synchronized in case of parallel calls
		val accessToken = refreshLock.withLock {
			val currentToken = AuthTokenStore.getAccessToken()

			// Return the access token if it is valid, otherwise try to refresh it
			// and keep the current one if no new token could be retrieved
			if (isTokenValid(currentToken)) currentToken
			else refreshAuthToken() ?: currentToken
		}

		var request = chain.request()

		// Only add the authorization header if it has access tokens
		if (accessToken != null) {
			request = addAuthorizationHeader(request, accessToken)
		}

		// Perform the request
		return chain.proceed(request)
	}
}
