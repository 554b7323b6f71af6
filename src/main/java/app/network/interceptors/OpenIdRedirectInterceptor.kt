/*
 * Turns an HTTP redirect whose target sits on the configured OpenID redirect origin into a
 * synthetic JSON response, so the caller gets a status and a body instead of the redirect.
 * intercept filters the redirect, then buildOpenIdResponse maps the target's last path segment to
 * a status code and rewrites the JSON built from that URL. Other responses pass through untouched.
 */
package app.network.interceptors

import app.utils.Formatters
import app.behavior.AppBehavior
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Request
import com.google.gson.JsonElement
import okhttp3.Protocol
import java.net.HttpURLConnection

internal class OpenIdRedirectInterceptor(private val behavior: AppBehavior) : Interceptor {
	private val jsonMediaType: MediaType = "application/json".toMediaType()

	private fun buildOpenIdResponse(response: Response, request: Request, url: HttpUrl): Response {
		// Empty segments are skipped, so a target ending in a slash still yields its last named
		// segment.
		val lastPathSegment = url.pathSegments.lastOrNull { it.isNotEmpty() }
		val json = Formatters.extractUrlData(url)

		val statusCode: Int = when(lastPathSegment) {
			"openid_connect_login" -> {
				// An error value is moved out of the body and becomes the status code, with its
				// description stored under code.
				val error: JsonElement? = json.get("error")
				if (error != null) {
					json.add("code", json.get("error_description"))
					json.remove("error")
					json.remove("error_description")
					error.asInt
				}
				else {
					HttpURLConnection.HTTP_OK
				}
			}
			"openid_connect_error" -> {
				json.addProperty("defaultMessage", "Unauthorized")
				HttpURLConnection.HTTP_UNAUTHORIZED
			}
			"error" -> {
				json.add("defaultMessage", json.get("status"))
				json.remove("status")
				HttpURLConnection.HTTP_BAD_REQUEST
			}
			else -> response.code
		}

		// Build and return the response
		return Response.Builder()
			.code(statusCode)
			.message("OpenID redirect intercepted")
			.request(request)
			.protocol(Protocol.HTTP_1_1)
			.addHeader("Cache-Control", "no-store")
			.body(json.toString().toResponseBody(jsonMediaType))
			.build()
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		val response = chain.proceed(request)

		// Stop if the response is not an HTTP redirect
		if (!response.isRedirect) {
			return response
		}

		// Retrieve redirection URL
		val redirectUrl = response.header("Location")
			?.let { request.url.resolve(it) }
			?: return response

		// Check if redirection URL matches the configured OpenID base URL
		if ("${redirectUrl.scheme}://${redirectUrl.host}/" != behavior.redirectUri) {
			return response
		}

		// Build and return the response
		return buildOpenIdResponse(response, request, redirectUrl)
	}
}
