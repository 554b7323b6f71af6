/*
 * Builds the authenticated HTTP client and one Retrofit instance for the main API base URL. From
 * that instance it creates a singleton proxy for each of the account, bike, booking, campaign,
 * contract, FAQ, offer, process, report, event, station, statistics, subscription and trip
 * interfaces, so all of them share the client's interceptors, timeouts and cache. The module also
 * exposes the BikeMapper object.
 */
package app.di2

import api.AccountService as AccountsApi
import api.BikeService as BikesApi
import api.BookingService as BookingsApi
import api.CampaignService as CampaignApi
import api.ContractService as ContractsApi
import api.FaqService as FaqsApi
import api.OfferService as OffersApi
import api.ProcessService as ProcessesApi
import api.AccountReportService as ReportsApi
import api.EventService as GarteMexApi
import api.StationService as StationsApi
import api.StatisticsService as StatisticsApi
import api.SubscriptionApi as SubscriptionsApi
import api.TripApi as TripsApi
import app.mapper4.BikeMapper
import app.mvp.SessionView
import app.network.interceptors.AuthTokenInterceptor
import app.network.interceptors.BehaviorInterceptor
import app.network.interceptors.ConnectivityInterceptor
import app.network.interceptors.IdentityTokenInterceptor
import app.network.interceptors.UserAgentInterceptor
import app.network.interceptors.installConnectivityInterceptor
import retrofit.annotations.ApiDefinitions
import retrofit.annotations.withAnnotationSupport
import app.behavior.AppBehavior
import com.facebook.stetho.okhttp3.StethoInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import mock.MockInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor.Level
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

@Module
class ServiceModule {
    @Singleton
    @Provides
    fun provideHttpClient(
        behavior: AppBehavior,
        tokenInterceptor: AuthTokenInterceptor,
        accountManager: SessionView,
        mockInterceptor: MockInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        networkConnectivityInterceptor: ConnectivityInterceptor,
        httpCache: Cache
    ): OkHttpClient {
        // Read and write timeouts are 60 seconds here, against 35 in the auth and identity
        // clients, while connect stays at 10. A response that sends nothing for a full minute
        // fails with a timeout.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(mockInterceptor)
            .addInterceptor(BehaviorInterceptor(behavior))
            .addInterceptor(tokenInterceptor)
            .addInterceptor(IdentityTokenInterceptor(accountManager))
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(ApiDefinitions.LoggingInterceptor(Level.BASIC))
            .addNetworkInterceptor(StethoInterceptor())
            .installConnectivityInterceptor(networkConnectivityInterceptor)
            .cache(httpCache)
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(
        behavior: AppBehavior,
        httpClient: OkHttpClient,
        rxCallAdapterFactory: CallAdapter.Factory,
        rxConverterFactory: Converter.Factory
    ): Retrofit {
        // Every proxy below is built from this one instance. Changing the converter or call
        // adapter here changes parsing and call adaptation for every service interface at once.
        return Retrofit.Builder()
            .baseUrl(behavior.apiUrl)
            .addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
            .withAnnotationSupport(httpClient)
            .add(ApiDefinitions.Primary::class.java)
            .add(ApiDefinitions.Secondary::class.java)
            .build()
    }

    @Singleton
    @Provides
    fun provideAccountsApi(retrofit: Retrofit): AccountsApi = retrofit.create(AccountsApi::class.java)

    @Singleton
    @Provides
    fun provideBikesApi(retrofit: Retrofit): BikesApi = retrofit.create(BikesApi::class.java)

    /**
     * Provides the BikeMapper object itself, so every injection point receives that same object.
     */
    @Singleton
    @Provides
    fun provideDefaults() = BikeMapper

    @Singleton
    @Provides
    fun provideBookingsApi(retrofit: Retrofit): BookingsApi = retrofit.create(BookingsApi::class.java)

    @Singleton
    @Provides
    fun provideCampaignApi(retrofit: Retrofit): CampaignApi = retrofit.create(CampaignApi::class.java)

    @Singleton
    @Provides
    fun provideContractsApi(retrofit: Retrofit): ContractsApi = retrofit.create(ContractsApi::class.java)

    @Singleton
    @Provides
    fun provideFaqsApi(retrofit: Retrofit): FaqsApi = retrofit.create(FaqsApi::class.java)

    @Singleton
    @Provides
    fun provideOffersApi(retrofit: Retrofit): OffersApi = retrofit.create(OffersApi::class.java)

    @Singleton
    @Provides
    fun provideProcessesApi(retrofit: Retrofit): ProcessesApi = retrofit.create(ProcessesApi::class.java)

    @Singleton
    @Provides
    fun provideReportsApi(retrofit: Retrofit): ReportsApi = retrofit.create(ReportsApi::class.java)

    /**
     * The EventService interface is bound under the GarteMexApi alias. The alias changes only the
     * local name, not the type that consumers inject.
     */
    @Singleton
    @Provides
    fun provideGarteMexApi(retrofit: Retrofit): GarteMexApi = retrofit.create(GarteMexApi::class.java)

    @Singleton
    @Provides
    fun provideStationsApi(retrofit: Retrofit): StationsApi = retrofit.create(StationsApi::class.java)

    @Singleton
    @Provides
    fun provideStatisticsApi(retrofit: Retrofit): StatisticsApi = retrofit.create(StatisticsApi::class.java)

    @Singleton
    @Provides
    fun provideSubscriptionsApi(retrofit: Retrofit): SubscriptionsApi = retrofit.create(SubscriptionsApi::class.java)

    @Singleton
    @Provides
    fun provideTripsApi(retrofit: Retrofit): TripsApi = retrofit.create(TripsApi::class.java)
}
