/*
 * Wires the network stack for the auth service interface: an OkHttpClient with fixed timeouts,
 * interceptors and a shared cache feeds a Retrofit whose base URL is resourceProvider.uri, and
 * that Retrofit creates the service. Dagger resolves the chain from parameter types, so the client
 * is built before Retrofit and Retrofit before the service, and each is kept as one singleton. The
 * CargorooAuthMapper object is also offered for injection.
 */
package app.network.di

import retrofit.annotations.ApiDefinitions
import retrofit.annotations.withAnnotationSupport
import api.CargorooAuthService as CargorooAuthApi
import api2.HeaderInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import app.behavior.AppBehavior
import dagger.Module
import dagger.Provides
import app.network.interceptors.ConnectivityInterceptor
import app.network.interceptors.installConnectivityInterceptor
import app.mapper4.CargorooAuthMapper
import mock.MockInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class CargorooAuthNetworkModule {

    @Singleton
    @Provides
    fun provideCargorooAuthHttpClient(behavior: AppBehavior, mockInterceptor: MockInterceptor, networkConnectivityInterceptor: ConnectivityInterceptor, httpCache: Cache): OkHttpClient {
        // Application interceptors run in the order added, so the mock interceptor sees each
        // request first, then HeaderInterceptor, then BASIC logging. The Stetho network
        // interceptor runs only for calls that reach the network, not for responses served from
        // the cache.
        return OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)

                .readTimeout(35L, TimeUnit.SECONDS)

                .writeTimeout(35L, TimeUnit.SECONDS)

                .addInterceptor(mockInterceptor)

                .addInterceptor(HeaderInterceptor(behavior))

                .addInterceptor(ApiDefinitions.LoggingInterceptor(HttpLoggingInterceptor.Level.BASIC))

                .addNetworkInterceptor(StethoInterceptor())
                .installConnectivityInterceptor(networkConnectivityInterceptor)
                .cache(httpCache)

                .build()
    }

    @Singleton
    @Provides
    fun provideCargorooAuthRetrofit(behavior: AppBehavior, httpClient: OkHttpClient, rxCallAdapterFactory: CallAdapter.Factory, rxConverterFactory: Converter.Factory) = Retrofit.Builder()
            .baseUrl(behavior.resourceProvider.uri)
            .addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
            .withAnnotationSupport(httpClient)
            .addApi(ApiDefinitions.FirstApi::class.java)
            .addApi(ApiDefinitions.SecondApi::class.java)
            .build()


    /**
     * retrofit.create returns a proxy implementing the interface, so every call goes through the
     * client, adapters and base URL set up above.
     */
    @Singleton
    @Provides
    fun provideCargorooAuthApi(retrofit: Retrofit): CargorooAuthApi = retrofit.create(CargorooAuthApi::class.java)

    @Singleton
    @Provides
    fun provideCargorooAuthDefault() = CargorooAuthMapper
}
