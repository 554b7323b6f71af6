package app.network.interceptors

import app.net.interceptors.LocaleHeaderInterceptor
import config.AppBehavior
import bq.b0_2
import bq.v_2

/**
 * Builds the next request from the chain with an Accept-Language header taken from the app
 * behavior, then hands it to the shared locale interceptor.
 */
internal open class BehaviorInterceptor(
	private val behavior: AppBehavior
) : v_2 {
	override fun intercept(chain: v_2.a_2): b0_2 {
		return LocaleHeaderInterceptor.intercept(
				chain = chain,
				nextRequest = with(LocaleHeaderInterceptor) {
					behavior.withAcceptLanguage(chain).b()
				}
		)
	}
}
