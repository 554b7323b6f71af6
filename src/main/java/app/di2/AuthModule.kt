/*
 * Builds the HTTP client and Retrofit instance for the authentication base URL, then creates the
 * AuthService proxy from them. Unlike the identity and service clients, this client adds no token
 * interceptors, so its requests go out without AuthTokenInterceptor or IdentityTokenInterceptor.
 */
package app.di2

import api.AuthService as AuthApi
import app.network.interceptors.BehaviorInterceptor
import app.network.interceptors.ConnectivityInterceptor
import app.network.interceptors.UserAgentInterceptor
import app.network.interceptors.installConnectivityInterceptor
import app.behavior.AppBehavior
import com.facebook.stetho.okhttp3.StethoInterceptor
import dagger.Module
import dagger.Provides
import mock.MockInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor.Level
import retrofit.annotations.ApiDefinitions
import retrofit.annotations.withAnnotationSupport
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

@Module
class AuthModule {

    @Provides
    @Singleton
    fun provideHttpClient(
        behavior: AppBehavior,
        mockInterceptor: MockInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        networkConnectivityInterceptor: ConnectivityInterceptor,
        httpCache: Cache
    ): OkHttpClient {
        // Application interceptors run in the order they are added. The mock interceptor sees each
        // request first and the logging interceptor sees it last, after the behavior and
        // user-agent changes. Stetho is a network interceptor, so it sees only requests that reach
        // the network, not cache hits.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(35, TimeUnit.SECONDS)
            .addInterceptor(mockInterceptor)
            .addInterceptor(BehaviorInterceptor(behavior))
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(ApiDefinitions.LoggingInterceptor(Level.BASIC))
            .addNetworkInterceptor(StethoInterceptor())
            .installConnectivityInterceptor(networkConnectivityInterceptor)
            .cache(httpCache)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        behavior: AppBehavior,
        httpClient: OkHttpClient,
        rxCallAdapterFactory: CallAdapter.Factory,
        rxConverterFactory: Converter.Factory
    ) =
        Retrofit.Builder()
            .baseUrl(behavior.authUrl)
            .addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
            .withAnnotationSupport(httpClient)
            .add(ApiDefinitions.Primary::class.java)
            .add(ApiDefinitions.Secondary::class.java)
            .build()

    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi =
        retrofit.create(AuthApi::class.java)
}
