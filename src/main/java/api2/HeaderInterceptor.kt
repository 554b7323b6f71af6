/*
 * Adds API identification headers to each request. It starts from the builder returned by
 * LocaleHeaderInterceptor.withAcceptLanguage, appends the Api, Api-Version and maas-id values from
 * the resource provider, and hands the built request to LocaleHeaderInterceptor.intercept to
 * continue the chain.
 */
package api2

import app.behavior.AppBehavior
import okhttp3.Response
import okhttp3.Interceptor
import app.net.interceptors.LocaleHeaderInterceptor

class HeaderInterceptor(
    private val behavior: AppBehavior
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request =
            LocaleHeaderInterceptor.withAcceptLanguage(
                behavior,
                chain
            )
                .addHeader("Api", behavior.resourceProvider.api)
                .addHeader("Api-Version", behavior.resourceProvider.apiVersion)
                .addHeader("maas-id", behavior.resourceProvider.maasId)
                .build()

        return LocaleHeaderInterceptor.intercept(
            chain,
            request
        )
    }
}
