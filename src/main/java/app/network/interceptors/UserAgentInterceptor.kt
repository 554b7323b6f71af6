/*
 * Sets the User-Agent of every request to a value built once at construction from the service name
 * and app version, plus a suffix in parentheses when one is set.
 */
package app.network.interceptors

import android.content.Context
import android.util.Log
import app.behavior.AppBehavior
import okhttp3.Response
import okhttp3.Interceptor

/**
 * Replace the User-Agent header
 */
class UserAgentInterceptor(context: Context, behavior: AppBehavior) : Interceptor {
	private val userAgent: String
	private var userAgentSuffix: String? = null

	init {
		val baseName = behavior.serviceName
		// If the package lookup throws, the failure is logged and the version becomes three
		// question marks, so construction still succeeds.
		val version = runCatching {
			context.packageManager.getPackageInfo(context.packageName, 0).versionName
		}.getOrElse { ex ->
			Log.w(LOG_TAG, "Failed to retrieve application version name", ex)
			return@getOrElse "???"
		}

		// Identifies as OkHttp, followed by the application name and version
		userAgent = "okhttp/4.9.3 $baseName/$version"
	}

	companion object {
		private const val LOG_TAG = "UserAgentInterceptor"
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		val header = userAgentSuffix
			?.let { suffix -> "$userAgent ($suffix)" }
			?: userAgent

		return chain.proceed(
				chain.request().newBuilder()
					.header("User-Agent", header)
					.build()
		)
	}
}
