/*
 * Builds and caches the data layer's network, database and repository objects on a
 * SingletonComponentImpl, each through c.singleton under a fixed string key. Each Retrofit
 * interface comes from a Retrofit built over an OkHttpClient. All clients share one cache and the
 * mock and connectivity interceptors. The services at the bottom sit on those interfaces, the Room
 * DAOs and the shared SchedulerProvider. Dependencies are looked up inside the suppliers, so
 * nothing is built before a method first needs it.
 */
package com.telmerio.vls.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telmerio.cyclocity.vls.core.CoreBehavior;
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager;
import com.telmerio.cyclocity.vls.core.authenticator.AndroidAccountManagerImpl;
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import java.io.File;

import api.AccountReportService;
import api.AccountService;
import api.AssetService;
import api.AuthService;
import api.BikeService;
import api.BookingService;
import api.CampaignService;
import api.CargorooAuthService;
import api.ContractService;
import api.EventService;
import api.FaqService;
import api.IdentityService;
import api.OfferService;
import api.OpenDataService;
import api.ProcessService;
import api.StationService;
import api.StatisticsService;
import api.SubscriptionApi;
import api.TripApi;
import api2.AuthInterceptor;
import app.behavior.AppBehavior;
import app.converter2.JacksonConverterFactory;
import app.db.AccountDao;
import app.db.DocumentDao;
import app.db.NewsDao;
import app.db.ParkDao;
import app.db.RewardDao;
import app.db.SponsoringDao;
import app.db.StationDao;
import app.di.DatabaseModule;
import app.di.DocumentDaoProvider;
import app.di.NewsDaoProvider;
import app.di.ParkDaoProvider;
import app.di.RewardDaoProvider;
import app.di.SponsoringDaoProvider;
import app.di.StationDaoProvider;
import app.di.VLSDatabaseDaoProvider;
import app.di.VLSDatabaseProvider;
import app.di2.AuthModule;
import app.di2.IdentitiesModule;
import app.di2.OpenDataModule;
import app.di2.ServiceModule;
import app.mapper4.CargoMapper;
import app.mapper4.CargorooAuthMapper;
import app.mvp.SchedulerProvider;
import app.mvp.SessionView;
import app.network.di.CargorooAuthNetworkModule;
import app.network.di.CargosNetworkModule;
import app.network.interceptors.AuthTokenInterceptor;
import app.network.interceptors.ConnectivityInterceptor;
import app.network.interceptors.UserAgentInterceptor;
import app.repository.AccountRepository;
import app.repository.StationRepository;
import app.repository2.AuthRepository;
import app.repository2.CargorooAuthRepository;
import app.repository2.CargosRepository;
import app.repository2.ContractsRepository;
import app.repository2.TripsRepository;
import app.retrofit.errors.RetrofitErrorCallAdapterFactory;
import app.service.ConfigService;
import app.service.TokenService;
import mock.MockInterceptor;
import mock.MockMode;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * The data layer's app-wide bindings, for SingletonComponentImpl's "data layer" group: the OkHttp
 * clients and Retrofit instances that each module builds for its own callers (the modules' own
 * methods, called directly: their qualifiers were stripped, so each caller gets the instance of its
 * module), every Retrofit interface, the converter and call adapter, the interceptors, the database
 * and its DAOs, and the service / repository interfaces bound to the classes that implement them.
 * AppBehavior, SchedulerProvider and SessionView are the start group's (StartBindings), kept under its keys.
 */
public final class DataBindings {

    /**
     * Module objects are static, so one of each serves every component in the process; what they
     * produce is kept per component through c.singleton.
     */
    private static final ServiceModule SERVICE_MODULE = new ServiceModule();
    private static final AuthModule AUTH_MODULE = new AuthModule();
    private static final IdentitiesModule IDENTITIES_MODULE = new IdentitiesModule();
    private static final OpenDataModule OPEN_DATA_MODULE = new OpenDataModule();
    private static final CargosNetworkModule CARGOS_MODULE = new CargosNetworkModule();
    private static final CargorooAuthNetworkModule CARGOROO_AUTH_MODULE = new CargorooAuthNetworkModule();
    private static final DatabaseModule DATABASE_MODULE = new DatabaseModule();
    /**
     * Two different classes both named AppModule, told apart by their packages.
     */
    private static final app.di.AppModule APP_MODULE = new app.di.AppModule();
    private static final app.di2.AppModule APP2_MODULE = new app.di2.AppModule();

    /**
     * Only static methods; nothing constructs this class.
     */
    private DataBindings() {
    }

    // AppBehavior, SchedulerProvider and SessionView belong to the start group (StartBindings): these
    // take them under the keys and in the form that group keeps them, so there is one instance either way.

    private static AppBehavior behavior(SingletonComponentImpl c) {
        // The key matches the start group's, so whichever group asks first creates the
        // CoreBehavior and the other reuses it.
        return c.singleton("AppBehavior", () -> new CoreBehavior(c.application));
    }

    private static SchedulerProvider schedulers(SingletonComponentImpl c) {
        // Stored as an app.core.SchedulerProvider under the start group's key, the instance every
        // repository below receives.
        return c.singleton("SchedulerProvider", app.core.SchedulerProvider::new);
    }

    private static SessionView sessionView(SingletonComponentImpl c) {
        // The explicit type argument makes the lookup yield an AccountManager, the form the start
        // group stores under this key. It is then returned as its SessionView supertype.
        return c.<AccountManager>singleton("AccountManager", () -> new AndroidAccountManagerImpl(c.application));
    }

    // shared by every client (app/di2/AppModule's bindings, built the way its methods build them)

    public static Cache httpCache(SingletonComponentImpl c) {
        // 10 MiB, one cache directory for every client.
        return c.singleton("data.Cache", () -> new Cache(new File(c.application.getCacheDir(), "http-cache"), 10L * 1024 * 1024));
    }

    public static MockMode mockMode(SingletonComponentImpl c) {
        // One MockMode per component; the mock interceptor below is built with this same instance.
        return c.singleton("data.MockMode", MockMode::new);
    }

    public static MockInterceptor mockInterceptor(SingletonComponentImpl c) {
        // Added to all five OkHttpClients in this class (auth, main, identities, Cargoroo auth,
        // cargos), all sharing the one MockMode.
        return c.singleton("data.MockInterceptor", () -> new MockInterceptor(c.application, mockMode(c)));
    }

    public static ConnectivityInterceptor connectivityInterceptor(SingletonComponentImpl c) {
        // Shared by all five clients.
        return c.singleton("data.ConnectivityInterceptor", ConnectivityInterceptor::new);
    }

    public static UserAgentInterceptor userAgentInterceptor(SingletonComponentImpl c) {
        // The auth, main and identities clients carry it; both Cargoroo clients leave it out.
        return c.singleton("data.UserAgentInterceptor", () -> new UserAgentInterceptor(c.application, behavior(c)));
    }

    public static CallAdapter.Factory callAdapterFactory(SingletonComponentImpl c) {
        // One call adapter factory for every Retrofit built here.
        return c.singleton("data.CallAdapter.Factory", RetrofitErrorCallAdapterFactory::new);
    }

    /** The Converter.Factory of every Retrofit; its mapper is the app's ObjectMapper. */
    public static JacksonConverterFactory converterFactory(SingletonComponentImpl c) {
        // Created through the Kotlin companion's no-argument create(), used here as the supplier.
        return c.singleton("data.Converter.Factory", JacksonConverterFactory.Companion::create);
    }

    public static ObjectMapper objectMapper(SingletonComponentImpl c) {
        // Not cached under a key of its own: it reads the mapper out of the cached converter
        // factory. JSON handled outside Retrofit therefore uses the same ObjectMapper as the
        // network layer.
        return converterFactory(c).getMapper();
    }

    public static AuthTokenInterceptor authTokenInterceptor(SingletonComponentImpl c) {
        // Needs tokenService, whose chain runs tokenService, authService, authRetrofit,
        // authHttpClient. That client is built without this interceptor; adding it would lead
        // construction back here before this supplier had finished.
        return c.singleton("data.AuthTokenInterceptor", () -> new AuthTokenInterceptor(behavior(c), tokenService(c)));
    }

    public static AuthInterceptor cargorooAuthInterceptor(SingletonComponentImpl c) {
        // Same arrangement as authTokenInterceptor. configService needs cargorooAuthApi and so
        // cargorooAuthHttpClient, which carries no AuthInterceptor, so the chain ends instead of
        // coming back to this supplier.
        return c.singleton("data.api2.AuthInterceptor", () -> new AuthInterceptor(behavior(c), configService(c)));
    }

    // auth (AuthModule): client and access tokens, no session tokens on its requests

    public static OkHttpClient authHttpClient(SingletonComponentImpl c) {
        // No AuthTokenInterceptor and no session view, unlike the main client. See
        // authTokenInterceptor for why that must stay so.
        return c.singleton("data.auth.OkHttpClient", () -> AUTH_MODULE.provideHttpClient(behavior(c), mockInterceptor(c),
                userAgentInterceptor(c), connectivityInterceptor(c), httpCache(c)));
    }

    public static Retrofit authRetrofit(SingletonComponentImpl c) {
        return c.singleton("data.auth.Retrofit", () -> AUTH_MODULE.provideRetrofit(behavior(c), authHttpClient(c),
                callAdapterFactory(c), converterFactory(c)));
    }

    public static AuthService authService(SingletonComponentImpl c) {
        // Created from the auth Retrofit, so token calls travel on the auth client.
        return c.singleton("data.AuthService", () -> AUTH_MODULE.provideAuthApi(authRetrofit(c)));
    }

    public static TokenService tokenService(SingletonComponentImpl c) {
        // Token requests go through authService and so never pass through AuthTokenInterceptor,
        // the interceptor that depends on this service.
        return c.singleton("data.TokenService", () -> new AuthRepository(behavior(c), authService(c), schedulers(c)));
    }

    // main API (ServiceModule)

    public static OkHttpClient serviceHttpClient(SingletonComponentImpl c) {
        // The main client: authTokenInterceptor and the session view on top of the shared mock,
        // user-agent and connectivity interceptors and cache.
        return c.singleton("data.service.OkHttpClient", () -> SERVICE_MODULE.provideHttpClient(behavior(c), authTokenInterceptor(c),
                sessionView(c), mockInterceptor(c), userAgentInterceptor(c), connectivityInterceptor(c), httpCache(c)));
    }

    public static Retrofit serviceRetrofit(SingletonComponentImpl c) {
        // Every interface from accountApi to tripApi is created from this one Retrofit, as are the
        // Retrofit services ContentBindings creates itself.
        return c.singleton("data.service.Retrofit", () -> SERVICE_MODULE.provideRetrofit(behavior(c), serviceHttpClient(c),
                callAdapterFactory(c), converterFactory(c)));
    }

    /**
     * Each interface below is its own singleton under its own key, all created from
     * serviceRetrofit.
     */
    public static AccountService accountApi(SingletonComponentImpl c) {
        return c.singleton("data.api.AccountService", () -> SERVICE_MODULE.provideAccountsApi(serviceRetrofit(c)));
    }

    public static BikeService bikeApi(SingletonComponentImpl c) {
        return c.singleton("data.api.BikeService", () -> SERVICE_MODULE.provideBikesApi(serviceRetrofit(c)));
    }

    public static BookingService bookingApi(SingletonComponentImpl c) {
        return c.singleton("data.api.BookingService", () -> SERVICE_MODULE.provideBookingsApi(serviceRetrofit(c)));
    }

    public static CampaignService campaignApi(SingletonComponentImpl c) {
        return c.singleton("data.api.CampaignService", () -> SERVICE_MODULE.provideCampaignApi(serviceRetrofit(c)));
    }

    public static ContractService contractApi(SingletonComponentImpl c) {
        return c.singleton("data.api.ContractService", () -> SERVICE_MODULE.provideContractsApi(serviceRetrofit(c)));
    }

    /**
     * ContentBindings.faqService builds its repository on this instance.
     */
    public static FaqService faqApi(SingletonComponentImpl c) {
        return c.singleton("data.api.FaqService", () -> SERVICE_MODULE.provideFaqsApi(serviceRetrofit(c)));
    }

    public static OfferService offerApi(SingletonComponentImpl c) {
        return c.singleton("data.api.OfferService", () -> SERVICE_MODULE.provideOffersApi(serviceRetrofit(c)));
    }

    public static ProcessService processApi(SingletonComponentImpl c) {
        return c.singleton("data.api.ProcessService", () -> SERVICE_MODULE.provideProcessesApi(serviceRetrofit(c)));
    }

    public static AccountReportService reportApi(SingletonComponentImpl c) {
        return c.singleton("data.api.AccountReportService", () -> SERVICE_MODULE.provideReportsApi(serviceRetrofit(c)));
    }

    public static EventService eventApi(SingletonComponentImpl c) {
        return c.singleton("data.api.EventService", () -> SERVICE_MODULE.provideGarteMexApi(serviceRetrofit(c)));
    }

    public static StationService stationApi(SingletonComponentImpl c) {
        return c.singleton("data.api.StationService", () -> SERVICE_MODULE.provideStationsApi(serviceRetrofit(c)));
    }

    /**
     * ContentBindings.statisticsService builds its repository on this instance.
     */
    public static StatisticsService statisticsApi(SingletonComponentImpl c) {
        return c.singleton("data.api.StatisticsService", () -> SERVICE_MODULE.provideStatisticsApi(serviceRetrofit(c)));
    }

    public static SubscriptionApi subscriptionApi(SingletonComponentImpl c) {
        return c.singleton("data.api.SubscriptionApi", () -> SERVICE_MODULE.provideSubscriptionsApi(serviceRetrofit(c)));
    }

    public static TripApi tripApi(SingletonComponentImpl c) {
        return c.singleton("data.api.TripApi", () -> SERVICE_MODULE.provideTripsApi(serviceRetrofit(c)));
    }

    // open data (OpenDataModule, on the main API's client)

    public static Retrofit openDataRetrofit(SingletonComponentImpl c) {
        // A Retrofit of its own, cached under a separate key, but over the same OkHttpClient as
        // the main API, so it carries the same interceptors and cache.
        return c.singleton("data.opendata.Retrofit", () -> OPEN_DATA_MODULE.provideRetrofit(behavior(c), serviceHttpClient(c),
                callAdapterFactory(c), converterFactory(c)));
    }

    public static OpenDataService openDataApi(SingletonComponentImpl c) {
        return c.singleton("data.api.OpenDataService", () -> OPEN_DATA_MODULE.provideOpenDataApi(openDataRetrofit(c)));
    }

    // identities (IdentitiesModule: sign-in, with the OpenID redirect interceptor)

    public static OkHttpClient identitiesHttpClient(SingletonComponentImpl c) {
        // Same interceptors as the main client, passed in IdentitiesModule's order, where the mock
        // interceptor comes before the session view.
        return c.singleton("data.identities.OkHttpClient", () -> IDENTITIES_MODULE.provideHttpClient(behavior(c), authTokenInterceptor(c),
                mockInterceptor(c), sessionView(c), userAgentInterceptor(c), connectivityInterceptor(c), httpCache(c)));
    }

    public static Retrofit identitiesRetrofit(SingletonComponentImpl c) {
        return c.singleton("data.identities.Retrofit", () -> IDENTITIES_MODULE.provideRetrofit(behavior(c), identitiesHttpClient(c),
                callAdapterFactory(c), converterFactory(c)));
    }

    public static IdentityService identityApi(SingletonComponentImpl c) {
        // userService at the bottom is the caller that reaches this API.
        return c.singleton("data.api.IdentityService", () -> IDENTITIES_MODULE.provideIdentitiesApi(identitiesRetrofit(c)));
    }

    // vehicle-sharing (Cargoroo) API (CargosNetworkModule, CargorooAuthNetworkModule)

    public static OkHttpClient cargorooAuthHttpClient(SingletonComponentImpl c) {
        // Only mock, connectivity and cache. Having no user agent and no AuthInterceptor here is
        // what keeps cargorooAuthInterceptor's chain from looping.
        return c.singleton("data.cargorooAuth.OkHttpClient", () -> CARGOROO_AUTH_MODULE.provideCargorooAuthHttpClient(behavior(c),
                mockInterceptor(c), connectivityInterceptor(c), httpCache(c)));
    }

    public static CargorooAuthService cargorooAuthApi(SingletonComponentImpl c) {
        // The Retrofit is made inside this supplier and not cached under a key of its own, so it
        // is built only when this supplier runs.
        return c.singleton("data.api.CargorooAuthService", () -> CARGOROO_AUTH_MODULE.provideCargorooAuthApi(
                CARGOROO_AUTH_MODULE.provideCargorooAuthRetrofit(behavior(c), cargorooAuthHttpClient(c), callAdapterFactory(c), converterFactory(c))));
    }

    public static ConfigService configService(SingletonComponentImpl c) {
        // Takes the mapper from the module directly rather than through cargorooAuthMapper.
        return c.singleton("data.ConfigService", () -> new CargorooAuthRepository(behavior(c), cargorooAuthApi(c), schedulers(c),
                CARGOROO_AUTH_MODULE.provideCargorooAuthDefault()));
    }

    public static OkHttpClient cargosHttpClient(SingletonComponentImpl c) {
        // Carries the AuthInterceptor fed by configService, plus the shared mock interceptor,
        // connectivity interceptor and cache.
        return c.singleton("data.cargos.OkHttpClient", () -> CARGOS_MODULE.provideHttpClient(behavior(c), cargorooAuthInterceptor(c),
                mockInterceptor(c), connectivityInterceptor(c), httpCache(c)));
    }

    public static AssetService assetApi(SingletonComponentImpl c) {
        // As with the Cargoroo auth API, the Retrofit exists only inside this supplier.
        return c.singleton("data.api.AssetService", () -> CARGOS_MODULE.provideCargosApi(
                CARGOS_MODULE.provideRetrofit(behavior(c), cargosHttpClient(c), callAdapterFactory(c), converterFactory(c))));
    }

    public static CargoMapper cargoMapper(SingletonComponentImpl c) {
        // Not passed through c.singleton: each call asks the module again, so whether callers
        // share one mapper rests on the module.
        return CARGOS_MODULE.provideCargosDefault();
    }

    public static CargorooAuthMapper cargorooAuthMapper(SingletonComponentImpl c) {
        // Same as cargoMapper; configService calls the module method itself.
        return CARGOROO_AUTH_MODULE.provideCargorooAuthDefault();
    }

    // the app's other APIs (app/di/AppModule: its own Retrofit on the main API's client, plain-text converter first)

    public static Retrofit appRetrofit(SingletonComponentImpl c) {
        // The converter and call adapter factories are passed in the reverse order to the other
        // provideRetrofit calls, matching this module's parameter list.
        return c.singleton("data.app.Retrofit", () -> APP_MODULE.provideRetrofit(behavior(c), serviceHttpClient(c),
                converterFactory(c), callAdapterFactory(c)));
    }

    public static app.remote.api.CheckoutApi checkoutApi(SingletonComponentImpl c) {
        // One of five APIs created from appRetrofit, each cached under its own key.
        return c.singleton("data.api.CheckoutApi", () -> APP_MODULE.providePayApi(appRetrofit(c)));
    }

    public static app.remote.api.DocumentApi documentApi(SingletonComponentImpl c) {
        return c.singleton("data.api.DocumentApi", () -> APP_MODULE.provideDocumentsApi(appRetrofit(c)));
    }

    public static app.remote.api.RewardApi rewardApi(SingletonComponentImpl c) {
        return c.singleton("data.api.RewardApi", () -> APP_MODULE.provideRewardsApi(appRetrofit(c)));
    }

    public static app.remote.api.SponsoringApi sponsoringApi(SingletonComponentImpl c) {
        return c.singleton("data.api.SponsoringApi", () -> APP_MODULE.provideSponsoringApi(appRetrofit(c)));
    }

    public static app.remote.api.DeviceApi deviceApi(SingletonComponentImpl c) {
        return c.singleton("data.api.DeviceApi", () -> APP_MODULE.provideDevicesApi(appRetrofit(c)));
    }

    // database (DatabaseModule through its provider helpers)

    public static VLSDatabase database(SingletonComponentImpl c) {
        // The component's single Room database. The DAO methods below are not cached themselves;
        // each call asks its provider for a DAO of this database.
        return c.singleton("data.VLSDatabase", () -> VLSDatabaseProvider.provideVLSDatabase(DATABASE_MODULE, c.application));
    }

    public static AccountDao accountDao(SingletonComponentImpl c) {
        // Every DAO helper takes the same module and the cached database, so all DAOs work on one
        // database instance.
        return VLSDatabaseDaoProvider.provideDao(DATABASE_MODULE, database(c));
    }

    public static DocumentDao documentDao(SingletonComponentImpl c) {
        return DocumentDaoProvider.provideDocumentDao(DATABASE_MODULE, database(c));
    }

    public static NewsDao newsDao(SingletonComponentImpl c) {
        return NewsDaoProvider.provideNewsDao(DATABASE_MODULE, database(c));
    }

    public static ParkDao parkDao(SingletonComponentImpl c) {
        return ParkDaoProvider.provideParkDao(DATABASE_MODULE, database(c));
    }

    public static RewardDao rewardDao(SingletonComponentImpl c) {
        return RewardDaoProvider.provideRewardDao(DATABASE_MODULE, database(c));
    }

    public static SponsoringDao sponsoringDao(SingletonComponentImpl c) {
        return SponsoringDaoProvider.provideSponsoringDao(DATABASE_MODULE, database(c));
    }

    public static StationDao stationDao(SingletonComponentImpl c) {
        return StationDaoProvider.provideStationDao(DATABASE_MODULE, database(c));
    }

    // services and repositories bound to the classes that implement them

    /** app.service.ContractService is implemented by app.repository2.ContractsRepository. */
    public static app.service.ContractService contractService(SingletonComponentImpl c) {
        // Contract calls go over the main API, and the SchedulerProvider is the one shared with
        // the start group.
        return c.singleton("data.service.ContractService", () -> new ContractsRepository(behavior(c), contractApi(c), schedulers(c)));
    }

    /** app.service.StationService (cargo bikes by station) is implemented by app.repository2.CargosRepository. */
    public static app.service.StationService cargoStationService(SingletonComponentImpl c) {
        // Cargo-bike stations come from the cargos API and its mapper; openDataService below
        // depends on this one.
        return c.singleton("data.service.StationService", () -> new CargosRepository(behavior(c), assetApi(c), schedulers(c), cargoMapper(c)));
    }

    /** app.service.OpenDataService (stations and parks, Room copy) is implemented by app.repository.StationRepository. */
    public static app.service.OpenDataService openDataService(SingletonComponentImpl c) {
        // Depends on the open-data API, the station and park DAOs and cargoStationService. Its
        // first use therefore also builds the whole Cargoroo chain: configService, both Cargoroo
        // clients and their interceptors.
        return c.singleton("data.service.OpenDataService", () -> new StationRepository(behavior(c), openDataApi(c), stationDao(c),
                parkDao(c), schedulers(c), cargoStationService(c)));
    }

    /** app.service.TripService is implemented by app.repository2.TripsRepository. */
    public static app.service.TripService tripService(SingletonComponentImpl c) {
        return c.singleton("data.service.TripService", () -> new TripsRepository(behavior(c), tripApi(c), schedulers(c)));
    }

    /** app.service.AccountService is implemented by app.repository.AccountRepository (remote and Room copy). */
    public static app.service.AccountService accountService(SingletonComponentImpl c) {
        return c.singleton("data.service.AccountService", () -> new AccountRepository(behavior(c), accountApi(c), accountDao(c), schedulers(c)));
    }

    /** app.service.SubscriptionService is implemented by app.repository2.SubscriptionRepository. */
    public static app.service.SubscriptionService subscriptionService(SingletonComponentImpl c) {
        return c.singleton("data.service.SubscriptionService", () -> new app.repository2.SubscriptionRepository(behavior(c),
                subscriptionApi(c), schedulers(c)));
    }

    /** domain.repository.SponsoringRepository is implemented by app.repository.SubscriptionRepositoryImpl (remote and Room copy). */
    public static domain.repository.SponsoringRepository sponsoringRepository(SingletonComponentImpl c) {
        return c.singleton("data.SponsoringRepository", () -> new app.repository.SubscriptionRepositoryImpl(behavior(c),
                sponsoringApi(c), sponsoringDao(c), schedulers(c)));
    }

    /** domain.repository.AttachmentRepository is implemented by app.repository.DocumentRepository (remote and Room copy). */
    public static domain.repository.AttachmentRepository attachmentRepository(SingletonComponentImpl c) {
        // Attachments come from the document API on appRetrofit and from the document DAO on the
        // shared database.
        return c.singleton("data.AttachmentRepository", () -> new app.repository.DocumentRepository(behavior(c),
                documentApi(c), documentDao(c), schedulers(c)));
    }

    /** domain.repository.RewardsRepository is implemented by app.repository.RewardsRepository (AppModule.provideRewardsRepository). */
    public static domain.repository.RewardsRepository rewardsRepository(SingletonComponentImpl c) {
        // The module picks the implementation; the API and DAO passed in are the shared ones.
        return c.singleton("data.RewardsRepository", () -> APP_MODULE.provideRewardsRepository(behavior(c), rewardApi(c),
                rewardDao(c), schedulers(c)));
    }

    /** domain.repository.CheckoutRepository is implemented by app.repository.ParkingRepositoryImpl. */
    public static domain.repository.CheckoutRepository checkoutRepository(SingletonComponentImpl c) {
        // The checkout infos mapper is requested from the module inside the supplier, so only when
        // this repository is first built.
        return c.singleton("data.CheckoutRepository", () -> new app.repository.ParkingRepositoryImpl(behavior(c),
                checkoutApi(c), schedulers(c), APP_MODULE.provideCheckoutInfosMapper()));
    }

    /** app.service.OfferService is implemented by app.repository2.OffersRepositoryImpl. */
    public static app.service.OfferService offerService(SingletonComponentImpl c) {
        return c.singleton("data.service.OfferService", () -> new app.repository2.OffersRepositoryImpl(behavior(c),
                offerApi(c), schedulers(c)));
    }

    /** app.service.CampaignService is implemented by app.repository2.CampaignRepository. */
    public static app.service.CampaignService campaignService(SingletonComponentImpl c) {
        return c.singleton("data.service.CampaignService", () -> new app.repository2.CampaignRepository(behavior(c),
                campaignApi(c), schedulers(c)));
    }

    /** app.service.ReportService is implemented by app.repository2.SubscriptionReportRepository. */
    public static app.service.ReportService reportService(SingletonComponentImpl c) {
        return c.singleton("data.service.ReportService", () -> new app.repository2.SubscriptionReportRepository(behavior(c),
                reportApi(c), schedulers(c)));
    }

    /** The device's display data sent with payment processes (app/di2/AppModule.provideDisplayInfo). */
    public static device.DisplayInfo displayInfo(SingletonComponentImpl c) {
        // Built from the application context, once per component.
        return c.singleton("data.DisplayInfo", () -> APP2_MODULE.provideDisplayInfo(c.application));
    }

    /** app.service.ProcessGateway is implemented by app.repository2.ProcessesServiceImpl. */
    public static app.service.ProcessGateway processGateway(SingletonComponentImpl c) {
        // Process calls take the main API plus the display info above.
        return c.singleton("data.service.ProcessGateway", () -> new app.repository2.ProcessesServiceImpl(behavior(c),
                processApi(c), displayInfo(c), schedulers(c)));
    }

    /** app.service.UserService (sign-up, sign-in, identity tokens) is implemented by app.repository2.IdentitiesRepository. */
    public static app.service.UserService userService(SingletonComponentImpl c) {
        // Goes over the identities client, not the main one.
        return c.singleton("data.service.UserService", () -> new app.repository2.IdentitiesRepository(behavior(c),
                identityApi(c), schedulers(c)));
    }
}
