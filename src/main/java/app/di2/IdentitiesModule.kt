/*
 * Builds the authenticated HTTP client and Retrofit instance for the main API base URL, then
 * creates the IdentityService proxy. Each request passes through the mock, behavior, auth-token,
 * identity-token, user-agent and logging interceptors in that order. It then passes an OpenID
 * redirect interceptor at network level. The SessionView injected here is the AccountManager
 * singleton bound in AppModule.
 */
package app.di2

import api.IdentityService as IdentitiesApi
import app.mvp.SessionView
import app.network.interceptors.AuthTokenInterceptor
import app.network.interceptors.BehaviorInterceptor
import app.network.interceptors.IdentityTokenInterceptor
import app.network.interceptors.OpenIdRedirectInterceptor
import app.network.interceptors.UserAgentInterceptor
import app.network.interceptors.installConnectivityInterceptor
import app.behavior.AppBehavior
import com.facebook.stetho.okhttp3.StethoInterceptor
import mock.MockInterceptor
import app.network.interceptors.ConnectivityInterceptor
import dagger.Module
import dagger.Provides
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
class IdentitiesModule {

    @Provides
    @Singleton
    fun provideHttpClient(
        behavior: AppBehavior,
        tokenInterceptor: AuthTokenInterceptor,
        mockInterceptor: MockInterceptor,
        accountManager: SessionView,
        userAgentInterceptor: UserAgentInterceptor,
        networkConnectivityInterceptor: ConnectivityInterceptor,
        httpCache: Cache
    ): OkHttpClient {
        // AuthTokenInterceptor is added before IdentityTokenInterceptor, so any header the first
        // one sets is already on the request the second one receives. OpenIdRedirectInterceptor is
        // a network interceptor and runs ahead of Stetho. It sees each network hop, including
        // redirect responses before OkHttp follows them.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(35, TimeUnit.SECONDS)
            .addInterceptor(mockInterceptor)
            .addInterceptor(BehaviorInterceptor(behavior))
            .addInterceptor(tokenInterceptor)
            .addInterceptor(IdentityTokenInterceptor(accountManager))
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(ApiDefinitions.LoggingInterceptor(Level.BASIC))
            .addNetworkInterceptor(OpenIdRedirectInterceptor(behavior))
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
            .baseUrl(behavior.apiUrl)
            .addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
            .withAnnotationSupport(httpClient)
            .add(ApiDefinitions.Primary::class.java)
            .add(ApiDefinitions.Secondary::class.java)
            .build()

    @Provides
    @Singleton
    fun provideIdentitiesApi(retrofit: Retrofit): IdentitiesApi =
        retrofit.create(IdentitiesApi::class.java)
}
