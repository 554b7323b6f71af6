package app.network.interceptors

import app.mvp.SessionView
import bq.b0_2
import bq.v_2
import bq.z_2

class IdentityTokenInterceptor(
	private val accountManager: SessionView
) : v_2 {
	private fun addIdentityHeader(request: z_2, authToken: String): z_2 {
		return request.i().g("Identity", authToken).b()
	}

	override fun intercept(chain: v_2.a_2): b0_2 {
		var request = chain.d()

		// Add the token only if forced or if the URL path contains an "accounts" segment
		val forceToken = request.d("ForceIdentityToken") != null
		// Substring match on the path list, so any segment containing "accounts" qualifies, not
		// just an exact segment.
		val isAuthUrl = request.k().o().contains("accounts")

		// Without a token the session is closed and the request still goes out, only without the
		// Identity header.
		if (forceToken || isAuthUrl) {
			val token = accountManager.getLabel()
			if (token != null) {
				request = addIdentityHeader(request, token)
			}
			else {
				accountManager.close()
			}
		}

		return chain.a(request)
	}
}
