/*
 * Builds the network stack for the asset service interface the same way as the auth module: an
 * OkHttpClient, a Retrofit on top of it, then the service created from that Retrofit, each kept as
 * a singleton. This client differs by allowing 60 seconds to read and write and by adding
 * AuthInterceptor. The CargoMapper object is also offered for injection.
 */
package app.network.di

import retrofit.annotations.ApiDefinitions
import retrofit.annotations.withAnnotationSupport
import api.AssetService as CargosApi
import api2.AuthInterceptor
import api2.HeaderInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import app.behavior.AppBehavior
import dagger.Module
import dagger.Provides
import app.network.interceptors.ConnectivityInterceptor
import app.network.interceptors.installConnectivityInterceptor
import app.mapper4.CargoMapper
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
class CargosNetworkModule {

    @Singleton
    @Provides
    fun provideHttpClient(behavior: AppBehavior, cargorooTokenInterceptor: AuthInterceptor, mockInterceptor: MockInterceptor, networkConnectivityInterceptor: ConnectivityInterceptor, httpCache: Cache): OkHttpClient {
        // AuthInterceptor is added after HeaderInterceptor and before logging, so it receives the
        // request after the header step and ahead of the log line. Reordering these calls changes
        // what each interceptor sees.
        return OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)

                .readTimeout(60L, TimeUnit.SECONDS)

                .writeTimeout(60L, TimeUnit.SECONDS)

                .addInterceptor(mockInterceptor)

                .addInterceptor(HeaderInterceptor(behavior))

                .addInterceptor(cargorooTokenInterceptor)

                .addInterceptor(ApiDefinitions.LoggingInterceptor(HttpLoggingInterceptor.Level.BASIC))

                .addNetworkInterceptor(StethoInterceptor())
                .installConnectivityInterceptor(networkConnectivityInterceptor)
                .cache(httpCache)

                .build()
    }

    /**
     * The base URL comes from resourceProvider.url, not the uri property the auth module reads.
     * The injected client reaches Retrofit through withAnnotationSupport.
     */
    @Singleton
    @Provides
    fun provideRetrofit(behavior: AppBehavior, httpClient: OkHttpClient, rxCallAdapterFactory: CallAdapter.Factory, rxConverterFactory: Converter.Factory) = Retrofit.Builder()
            .baseUrl(behavior.resourceProvider.url)
            .addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
            .withAnnotationSupport(httpClient)
            .addApi(ApiDefinitions.FirstApi::class.java)
            .addApi(ApiDefinitions.SecondApi::class.java)
            .build()


    @Singleton
    @Provides
    fun provideCargosApi(retrofit: Retrofit): CargosApi = retrofit.create(CargosApi::class.java)

    /**
     * Provides the CargoMapper object itself rather than a new instance.
     */
    @Singleton
    @Provides
    fun provideCargosDefault() = CargoMapper
}
