package app.network.interceptors

import app.mvp.SessionView
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.Request

class IdentityTokenInterceptor(
	private val accountManager: SessionView
) : Interceptor {
	private fun addIdentityHeader(request: Request, authToken: String): Request {
		return request.newBuilder().header("Identity", authToken).build()
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		var request = chain.request()

		// Add the token only if forced or if the URL path contains an "accounts" segment
		val forceToken = request.header("ForceIdentityToken") != null
		// Substring match on the path list, so any segment containing "accounts" qualifies, not
		// just an exact segment.
		val isAuthUrl = request.url.pathSegments.contains("accounts")

		// Without a token the sign-in screen is shown and the request still goes out, only without
		// the Identity header.
		if (forceToken || isAuthUrl) {
			val token = accountManager.authToken
			if (token != null) {
				request = addIdentityHeader(request, token)
			}
			else {
				accountManager.showSignIn()
			}
		}

		return chain.proceed(request)
	}
}
