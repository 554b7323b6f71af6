package api2

import behavior.AppBehavior
import bq.b0_2
import bq.v_2
import app.net.interceptors.LocaleHeaderInterceptor

class HeaderInterceptor(
    private val behavior: AppBehavior
) : v_2 {
    override fun intercept(chain: v_2.a_2): b0_2 {
        // Starts from the locale-aware builder, then adds the API name, version and maas id to
        // every request.
        val request =
            LocaleHeaderInterceptor.newRequestBuilder(
                behavior,
                chain
            )
                .a("Api", behavior.getApiConfig().getApiName())
                .a("Api-Version", behavior.getApiConfig().getApiVersion())
                .a("maas-id", behavior.getApiConfig().getMaasId())
                .b()

        // Sent through the shared proceed helper rather than straight through the chain.
        return LocaleHeaderInterceptor.proceed(
            chain,
            request
        )
    }
}
