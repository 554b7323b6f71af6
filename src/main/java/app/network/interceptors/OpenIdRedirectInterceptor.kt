package app.network.interceptors

import app.utils.Formatters
import app.behavior.AppBehavior
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import com.google.gson.JsonElement
import okhttp3.Protocol

internal class OpenIdRedirectInterceptor(private val behavior: AppBehavior) : Interceptor {
	private val jsonMediaType: MediaType = MediaType.g.b("application/json")

	private fun buildOpenIdResponse(response: Response, request: Request, url: HttpUrl): Response {
		// Trailing slashes give empty segments, so the last non-empty segment is used to pick the
		// endpoint.
		val lastPathSegment = url.o().lastOrNull { it.isNotEmpty() }
		val json = Formatters.extractUrlData(url)

		val statusCode: Int = when(lastPathSegment) {
			"openid_connect_login" -> {
				val error: JsonElement? = json.get("error")
				if (error != null) {
					json.add("code", json.get("error_description"))
					json.remove("error")
					json.remove("error_description")
					// Assumes the error field is numeric; a non-numeric value makes asInt throw
					// and the call fails.
					error.asInt
				}
				else {
					200
				}
			}
			"openid_connect_error" -> {
				json.addProperty("defaultMessage", "Unauthorized")
				401
			}
			"error" -> {
				json.add("defaultMessage", json.get("status"))
				json.remove("status")
				400
			}
			else -> response.l()
		}

		// Build and return the response
		return Response.Builder()
			.g(statusCode)
			.m("OpenID redirect intercepted")
			.r(request)
			.p(Protocol.HTTP_1_1)
			.a("Cache-Control", "no-store")
			.b(ResponseBody.e(json.toString(), jsonMediaType))
			.c()
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.d()
		val response = chain.a(request)

		// Stop if the response is not an HTTP redirect
		if (!response.h0()) {
			return response
		}

		// Retrieve redirection URL
		val redirectUrl = response.f0("Location")
			?.let { request.k().s(it) }
			?: return response

		// Check if redirection URL matches the configured OpenID base URL
		if ("${redirectUrl.t()}://${redirectUrl.j()}/" != behavior.redirectUri) {
			return response
		}

		// Build and return the response
		return buildOpenIdResponse(response, request, redirectUrl)
	}
}
