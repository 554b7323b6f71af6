package api2

import app.behavior.AppBehavior
import okhttp3.Response
import okhttp3.Interceptor
import app.net.interceptors.LocaleHeaderInterceptor

class HeaderInterceptor(
    private val behavior: AppBehavior
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Starts from the locale-aware builder, then adds the API name, version and maas id to
        // every request.
        val request =
            LocaleHeaderInterceptor.newRequestBuilder(
                behavior,
                chain
            )
                .a("Api", behavior.resourceProvider.api)
                .a("Api-Version", behavior.resourceProvider.apiVersion)
                .a("maas-id", behavior.resourceProvider.maasId)
                .b()

        // Sent through the shared proceed helper rather than straight through the chain.
        return LocaleHeaderInterceptor.proceed(
            chain,
            request
        )
    }
}
