/*
 * Rebuilds each request through LocaleHeaderInterceptor's withAcceptLanguage using the app
 * behavior settings, then hands the chain and that request to its intercept to proceed.
 */
package app.network.interceptors

import app.net.interceptors.LocaleHeaderInterceptor
import app.behavior.AppBehavior
import okhttp3.Response
import okhttp3.Interceptor

internal open class BehaviorInterceptor(
	private val behavior: AppBehavior
) : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		return LocaleHeaderInterceptor.intercept(
				chain = chain,
				request = with(LocaleHeaderInterceptor) {
					withAcceptLanguage(behavior, chain).build()
				}
		)
	}
}
