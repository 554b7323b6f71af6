/*
 * Supplies the app-wide singletons that the network modules in this package depend on: the
 * application Context, screen and time-zone data, the account manager, the AppBehavior whose base
 * URLs they read, the token and user-agent interceptors, the mock interceptor, the shared HTTP
 * cache, and the Retrofit call adapter and JSON converter factories. Dagger matches each method to
 * its parameter types. The Context bound here therefore feeds every method that takes a Context,
 * and the one AccountManager instance is also bound as SessionView.
 */
package app.di2

import app.mapper4.IdentityMapper
import app.network.interceptors.AuthTokenInterceptor
import app.network.interceptors.ConnectivityInterceptor
import app.network.interceptors.UserAgentInterceptor
import app.converter2.JacksonConverterFactory as ObjectMapperConverterFactory
import app.retrofit.errors.RetrofitErrorCallAdapterFactory
import app.service.ConfigService
import app.service.TokenService
import app.service.UserService
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.behavior.AppBehavior
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.core.CoreBehavior
import com.telmerio.cyclocity.vls.core.authenticator.AccountAuthenticator
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager
import com.telmerio.cyclocity.vls.core.authenticator.AndroidAccountManagerImpl
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import android.content.Context
import api2.AuthInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import mock.MockInterceptor
import mock.MockMode
import java.io.File
import java.util.Calendar
import javax.inject.Singleton
import device.DisplayInfo
import okhttp3.Cache
import retrofit2.CallAdapter
import retrofit2.Converter

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideDisplayInfo(context: Context): DisplayInfo {
        val screenSize = AndroidUtils.getScreenBounds(context)
        // Time zone offset from UTC in minutes, sign inverted
        var debugTime = -Calendar.getInstance().timeZone.rawOffset / 1000 / 60
        // Bit depth and screen-on state are fixed; only the dimensions and the offset vary by
        // device.
        return DisplayInfo(
            screenBit = 32,
            isScreenOn = true,
            screenHeight = screenSize.height(),
            screenWidth = screenSize.width(),
            screenDebugTime = debugTime
        )
    }

    @Provides
    @Singleton
    fun provideAndroidAuthenticator(
        context: Context,
        accountManager: AccountManager,
        identitiesRepository: UserService
    ) = AccountAuthenticator(context, accountManager, identitiesRepository)

    /**
     * Binds the same AccountManager singleton under the SessionView type, so
     * IdentityTokenInterceptor in the network modules shares the instance the authenticator
     * receives.
     */
    @Provides
    @Singleton
    fun provideAccountManager(androidAccountManager: AccountManager): SessionView =
        androidAccountManager

    @Provides
    @Singleton
    fun provideAndroidAccountManager(context: Context): AccountManager =
        AndroidAccountManagerImpl(context)

    @Provides
    @Singleton
    fun provideBehavior(context: Context): AppBehavior = CoreBehavior(context)

    @Provides
    @Singleton
    fun provideSessionManager(
        behavior: AppBehavior,
        authRepository: ConfigService
    ): AuthInterceptor {
        return AuthInterceptor(behavior, authRepository)
    }

    /**
     * Binds the unqualified Context to the application context, so every Context parameter in
     * these modules receives it rather than an Activity.
     */
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext appContext: Context): Context = appContext

    @Provides
    @Singleton
    fun provideHttpCache(context: Context): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes. The one Cache instance and its http-cache directory
        // are shared by every client that injects it.
        val cacheSize = (10 * 1024 * 1024).toLong() // 10 MiB
        return Cache(File(context.cacheDir, "http-cache"), cacheSize)
    }

    @Provides
    @Singleton
    fun provideDefaultUtils() = IdentityMapper

    @Provides
    @Singleton
    fun provideObjectMapper(factory: Converter.Factory): ObjectMapper {
        // The cast requires the Converter.Factory binding to be the Jackson factory from
        // provideJacksonConverterFactory. Any other factory type makes this throw
        // ClassCastException when the ObjectMapper is requested.
        return (factory as ObjectMapperConverterFactory).mapper
    }

    @Provides
    @Singleton
    fun provideMockInterceptor(context: Context, mockMode: MockMode) = MockInterceptor(context, mockMode)

    @Provides
    @Singleton
    fun provideMockMode() = MockMode()

    @Provides
    @Singleton
    fun provideNetworkConnectivityInterceptor(): ConnectivityInterceptor {
        return ConnectivityInterceptor()
    }

    /**
     * Every Retrofit instance in the package registers this one adapter factory.
     */
    @Provides
    @Singleton
    fun provideRxCallAdapterFactory(): CallAdapter.Factory = RetrofitErrorCallAdapterFactory()

    @Provides
    @Singleton
    fun provideJacksonConverterFactory(): Converter.Factory = ObjectMapperConverterFactory.create()

    @Provides
    @Singleton
    fun provideAccountStore(): SchedulerProvider {
        // The package is written out because the imported name SchedulerProvider refers to the
        // app.mvp type that this method returns.
        return app.core.SchedulerProvider()
    }

    @Provides
    @Singleton
    fun provideTokenInterceptor(
        behavior: AppBehavior,
        authRepository: TokenService
    ): AuthTokenInterceptor {
        return AuthTokenInterceptor(behavior, authRepository)
    }

    @Provides
    @Singleton
    fun provideUserAgentInterceptor(context: Context, behavior: AppBehavior) =
        UserAgentInterceptor(context, behavior)
}
