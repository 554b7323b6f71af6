/*
 * Wires the app's network, account, news, rewards, places and device-registration objects into the
 * Dagger graph, each as a singleton per component. A single Retrofit instance is built from the
 * base URL in AppBehavior and from the injected HTTP client and factories. Every API interface
 * here is a proxy created from that one instance, so all of them share its URL, converters and
 * call adapter. Repositories then combine an API with a DAO, AppBehavior and SchedulerProvider,
 * and the mapper providers hand out Kotlin objects directly.
 */
package app.di

import api.AccountService as AccountApi
import android.content.Context
import android.location.Geocoder
import app.account2.AccountRegistry
import app.converter.PlainTextConverterFactory
import app.db.NewsDao
import app.db.RewardDao
import app.mapper3.CheckoutInfosMapper
import app.mapper3.ContentMapper
import app.mapper3.DefectTypeMapper
import app.mvp.SchedulerProvider
import app.remote.api.CheckoutApi as PayApi
import app.remote.api.ContentApi as ContentsApi
import app.remote.api.DefectTypeApi as DefectsApi
import app.remote.api.DeviceApi as DevicesApi
import app.remote.api.DocumentApi as DocumentsApi
import app.remote.api.InvoiceApi as InvoicesApi
import app.remote.api.MailApi as EmailApi
import app.remote.api.NewsFeedApi as NewsApi
import app.remote.api.ParkApi as ParksApi
import app.remote.api.RewardApi as RewardsApi
import app.remote.api.ShopApi as ShopsApi
import app.remote.api.SponsoringApi
import app.remote.api.StationBookmarkApi as StationBookmarksApi
import app.repository.AccountRepository as AccountServiceImpl
import app.repository.DeviceRepository
import app.repository.NewsRepository as NewsRepositoryImpl
import app.repository.GooglePlacesRepository as PlaceServiceImpl
import app.repository.RewardsRepository as RewardsRepositoryImpl
import app.service.AccountService
import app.service.PlaceService
import app.behavior.AppBehavior
import app.db.AccountDao
import retrofit.annotations.ApiDefinitions
import retrofit.annotations.withAnnotationSupport
import com.google.android.libraries.places.api.Places
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import domain.repository.NewsRepository
import domain.repository.RewardsRepository
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

@Module
class AppModule {

    /**
     * Places.createClient needs Places.initialize to have run earlier in the process, or it throws
     * IllegalStateException; the Geocoder is built with the device's default locale.
     */
    @Singleton
    @Provides
    fun providePlacesRepository(context: Context, schedulers: SchedulerProvider): PlaceService =
        PlaceServiceImpl(Places.createClient(context), Geocoder(context), schedulers)


    /**
     * Retrofit asks converter factories in the order they were added and uses the first one that
     * returns a converter. PlainTextConverterFactory therefore gets the first chance at every
     * type, and the injected converterFactory only handles what it declines. The OkHttpClient is
     * passed only to withAnnotationSupport and is not set with client() here.
     */
    @Singleton
    @Provides
    fun provideRetrofit(
        behavior: AppBehavior,
        httpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(behavior.apiUrl)
        .addConverterFactory(PlainTextConverterFactory.create())
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .withAnnotationSupport(httpClient)
        .addApi(ApiDefinitions.PrimaryApi::class.java)
        .addApi(ApiDefinitions.SecondaryApi::class.java)
        .build()

    /**
     * Binds the repository under the AccountService interface; the AccountDao comes from
     * DatabaseModule.
     */
    @Singleton
    @Provides
    fun provideAccountService(
        behavior: AppBehavior,
        api: AccountApi,
        dao: AccountDao,
        schedulers: SchedulerProvider
    ): AccountService =
        AccountServiceImpl(behavior, api, dao, schedulers)

    /**
     * Like every API provider below, this depends on the singleton Retrofit, so the proxy uses its
     * base URL and converters.
     */
    @Singleton
    @Provides
    fun provideContentsApi(retrofit: Retrofit): ContentsApi =
        retrofit.create(ContentsApi::class.java)

    /**
     * ContentMapper is a Kotlin object, so the same instance is returned whether or not the graph
     * caches it.
     */
    @Singleton
    @Provides
    fun provideContentMapper(): ContentMapper = ContentMapper

    @Singleton
    @Provides
    fun provideDefectsApi(retrofit: Retrofit): DefectsApi =
        retrofit.create(DefectsApi::class.java)

    @Singleton
    @Provides
    fun provideDefectTypeMapper(): app.mapper3.DefectTypeMapper = DefectTypeMapper

    @Singleton
    @Provides
    fun provideDevicesApi(retrofit: Retrofit): DevicesApi =
        retrofit.create(DevicesApi::class.java)

    @Singleton
    @Provides
    fun provideDocumentsApi(retrofit: Retrofit): DocumentsApi =
        retrofit.create(DocumentsApi::class.java)

    @Singleton
    @Provides
    fun provideEmailApi(retrofit: Retrofit): EmailApi =
        retrofit.create(EmailApi::class.java)

    @Singleton
    @Provides
    fun provideInvoicesApi(retrofit: Retrofit): InvoicesApi =
        retrofit.create(InvoicesApi::class.java)

    @Singleton
    @Provides
    fun provideNewsApi(retrofit: Retrofit): NewsApi =
        retrofit.create(NewsApi::class.java)

    /**
     * NewsDao is supplied by DatabaseModule and NewsApi by provideNewsApi, and both must be in the
     * same component for this to resolve.
     */
    @Singleton
    @Provides
    fun provideNewsRepository(
        behavior: AppBehavior,
        api: NewsApi,
        dao: NewsDao,
        schedulers: SchedulerProvider
    ): NewsRepository =
        NewsRepositoryImpl(behavior, api, dao, schedulers)

    @Singleton
    @Provides
    fun provideParksApi(retrofit: Retrofit): ParksApi =
        retrofit.create(ParksApi::class.java)

    @Singleton
    @Provides
    fun providePayApi(retrofit: Retrofit): PayApi =
        retrofit.create(PayApi::class.java)

    @Singleton
    @Provides
    fun provideCheckoutInfosMapper(): CheckoutInfosMapper = CheckoutInfosMapper

    @Singleton
    @Provides
    fun provideRewardsApi(retrofit: Retrofit): RewardsApi =
        retrofit.create(RewardsApi::class.java)

    @Singleton
    @Provides
    fun provideRewardsRepository(
        behavior: AppBehavior,
        api: RewardsApi,
        dao: RewardDao,
        schedulers: SchedulerProvider
    ): RewardsRepository =
        RewardsRepositoryImpl(behavior, api, dao, schedulers)

    @Singleton
    @Provides
    fun provideShopsApi(retrofit: Retrofit): ShopsApi =
        retrofit.create(ShopsApi::class.java)

    @Singleton
    @Provides
    fun provideSponsoringApi(retrofit: Retrofit): SponsoringApi =
        retrofit.create(SponsoringApi::class.java)

    @Singleton
    @Provides
    fun provideStationBookmarksApi(retrofit: Retrofit): StationBookmarksApi =
        retrofit.create(StationBookmarksApi::class.java)


    /**
     * FirebaseMessaging.getInstance() needs the default FirebaseApp to be initialized before this
     * first runs; the registry is the device repository fed by the devices API.
     */
    @Singleton
    @Provides
    fun provideAccountRegistry(
        behavior: AppBehavior,
        api: DevicesApi,
        schedulers: SchedulerProvider
    ): AccountRegistry =
        DeviceRepository(behavior, api, FirebaseMessaging.getInstance(), schedulers)

}
