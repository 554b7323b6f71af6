package com.telmerio.vls.di;

import static com.telmerio.vls.di.StartBindings.accountForm;
import static com.telmerio.vls.di.StartBindings.appBehavior;
import static com.telmerio.vls.di.StartBindings.objectMapper;
import static com.telmerio.vls.di.StartBindings.schedulerProvider;
import static com.telmerio.vls.di.StartBindings.sessionView;

import com.telmerio.vls.app.itinerary.ItineraryFragment;
import com.telmerio.vls.app.itinerary.ItineraryPresenter;
import com.telmerio.vls.app.map.AbstractMapFragment;
import com.telmerio.vls.app.map.MapFragment;
import com.telmerio.vls.app.map.MapModule;
import com.telmerio.vls.app.map.MapPresenter;
import com.telmerio.vls.app.map.search.SearchMapActivity;
import com.telmerio.vls.app.map.search.SearchMapModule;
import com.telmerio.vls.app.map.search.SearchMapPresenter;

import app.booking.AccountIdsLoader;
import app.itinerary.InstructionsInteractor;
import app.itinerary.ItinerariesInteractor;
import app.itinerary.inject.ItineraryModule;
import app.logging.StationEventLogger;
import app.logging.StopMinuteEventLogger;
import app.usecase.StationStreamUseCase;
import domain.repository.BikeHardwareRepository;
import domain.repository.ItineraryRepository;
import map2.MapBindings;
import map2.MapComponent;
import map2.MapPresenterDependenciesFactory;
import map2.MapPresenterFactory;
import map2.MapPresenterMembersInjector;
import trip3.TripEventListener;

/**
 * The map part's bindings and screen injections (map, search, itinerary), called from the
 * components' "part: map" groups. Each screen's module is used the way Dagger would: module
 * methods and @Inject constructors, then the screen's own *MembersInjector helpers.
 */
public final class MapPartBindings {

    private MapPartBindings() {
    }

    // Singletons

    static ItineraryRepository itineraryRepository(SingletonComponentImpl c) {
        return c.singleton("map.ItineraryRepository",
                () -> new app.di.ClientModule().provideHttpService(schedulerProvider(c)));
    }

    /** Trip events of the Bluetooth lock (app/di/BluetoothModule.provideLogger). */
    static TripEventListener tripEventListener(SingletonComponentImpl c) {
        return c.singleton("map.TripEventListener", () -> new StopMinuteEventLogger(objectMapper(c)));
    }

    /** The bike's lock (app/di/BluetoothModule.provideBleService). */
    static BikeHardwareRepository bikeHardwareRepository(SingletonComponentImpl c) {
        return c.singleton("map.BikeHardwareRepository",
                () -> new app.di.BluetoothModule().provideBleService(schedulerProvider(c), tripEventListener(c), c.application));
    }

    static domain.repository.ShopRepository shopRepository(SingletonComponentImpl c) {
        return c.singleton("map.ShopRepository", () -> new app.repository.ConnectivityMonitor(appBehavior(c),
                DataBindings.serviceRetrofit(c).create(app.remote.api.ShopApi.class), schedulerProvider(c)));
    }

    static app.service.StationService2 stationService(SingletonComponentImpl c) {
        return c.singleton("map.StationService2", () -> new app.repository2.StationsRepository(appBehavior(c),
                DataBindings.stationApi(c), schedulerProvider(c)));
    }

    static app.service.BikeService bikeService(SingletonComponentImpl c) {
        return c.singleton("map.BikeService", () -> new app.repository2.BikesRepository(appBehavior(c),
                DataBindings.bikeApi(c), schedulerProvider(c), new app.mapper4.BikeMapper()));
    }

    static app.service.SubscriptionViaService viaService(SingletonComponentImpl c) {
        return c.singleton("map.SubscriptionViaService", () -> new app.repository2.ViaRepository(appBehavior(c),
                DataBindings.subscriptionApi(c), schedulerProvider(c)));
    }

    /** Google Places (app/di/AppModule.providePlacesRepository; stubs/places). */
    static app.service.PlaceService placeService(SingletonComponentImpl c) {
        return c.singleton("map.PlaceService", () -> new app.repository.GooglePlacesRepository(
                com.google.android.libraries.places.api.Places.createClient(c.application),
                new android.location.Geocoder(c.application), schedulerProvider(c)));
    }

    // Map (MapModule, map2.MapBindings)

    static void injectAbstractMapFragment(SingletonComponentImpl c, AbstractMapFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        com.telmerio.vls.app.map.MapFragmentMembersInjector.injectPresenter(fragment, appBehavior(c));
        com.telmerio.vls.app.map.MapFragmentMembersInjector.injectTracker(fragment, c.fusedLocationSource());
        com.telmerio.vls.app.map.MapFragmentMembersInjector.injectPermissionChecker(fragment, c.permissionChecker());
    }

    public static void injectMapFragment(FragmentComponentImpl f, MapFragment fragment) {
        SingletonComponentImpl c = f.app;
        injectAbstractMapFragment(c, fragment);
        MapModule module = new MapModule();
        BikeHardwareRepository lock = bikeHardwareRepository(c);
        MapComponent useCases = MapPresenterDependenciesFactory.proxyProvide(module,
                MapBindings.INSTANCE.bindAlertUseCase(new app.booking.AccountStatusBuilder(c.accountService(), shopRepository(c), accountForm(c))),
                MapBindings.INSTANCE.bindOpenDataUseCase(new app.booking.OpenDataStationsUseCase(appBehavior(c), c.openDataService())),
                MapBindings.INSTANCE.bindTripCounterUseCase(new app.booking.OngoingGardeVikImpl(c.tripService(), accountForm(c))),
                MapBindings.INSTANCE.bindEnableBluetoothGardeVik(new app.booking.BikeLockChecker(lock, sessionView(c))),
                MapBindings.INSTANCE.bindStartGardeVik(new app.booking.ReturnStationValidator(appBehavior(c), lock,
                        stationService(c), bikeService(c), sessionView(c))),
                MapBindings.INSTANCE.bindTripStateUseCase(new app.booking.VeldeVanObserver(lock)),
                MapBindings.INSTANCE.bindTripCheckUseCase(new app.booking.CgvTripCheckUseCaseImpl(lock)),
                MapBindings.INSTANCE.bindToggleBluetoothGardeVik(new app.booking.HardwareCheckUseCase(lock, sessionView(c))),
                MapBindings.INSTANCE.bindSubscriptionPeriodUseCase(new app.booking.SubscriptionPeriodFetcher(c.subscriptionService(), c.offerService())),
                MapBindings.INSTANCE.bindTripSubscriptionUseCase(new app.booking.StartGardeVik(appBehavior(c), viaService(c),
                        bikeService(c), stationService(c), c.subscriptionService(), c.offerService(), c.tripService())),
                new offer.OfferQuery.OfferRepositoryQuery(c.offerService()),
                new app.trips2.TripsRepository(c.tripService()));
        MapPresenter presenter = MapPresenterFactory.provideMapPresenter(module.provideView(fragment), module.state(fragment),
                useCases, sessionView(c), schedulerProvider(c), new StationEventLogger(objectMapper(c)), tripEventListener(c));
        MapPresenterMembersInjector.injectBehavior(presenter, appBehavior(c));
        map2.MapFragmentMembersInjector.injectPresenter(fragment, module.providePresenter(presenter));
    }

    // Search (SearchMapModule)

    public static void injectSearchMapActivity(ActivityComponentImpl a, SearchMapActivity activity) {
        SingletonComponentImpl c = a.app;
        StartInjections.injectBaseActivity(c, activity);
        SearchMapModule module = new SearchMapModule();
        AccountIdsLoader favorites = new AccountIdsLoader(accountForm(c),
                new app.accounts.AuthenticatedAccountLoader.Impl(c.accountService(), accountForm(c)));
        SearchMapPresenter presenter = new SearchMapPresenter(module.provideView(activity),
                module.provideUseCases(new app.booking.FavoriteStationsUseCase(accountForm(c), favorites), favorites,
                        new StationStreamUseCase.StationStreamUseCaseImpl(c.openDataService()),
                        new app.booking.GooglePlacesSearcher(placeService(c)),
                        new app.booking.GooglePlaceDetailsLoader(placeService(c)),
                        new app.booking.GooglePlacesRefresher(placeService(c))),
                schedulerProvider(c));
        com.telmerio.vls.app.map.search.SearchMapActivityMembersInjector.injectPresenter(activity, appBehavior(c));
        com.telmerio.vls.app.map.search.SearchMapActivityMembersInjector.injectRouter(activity, module.providePresenter(presenter));
    }

    // Itinerary (app/itinerary/inject/ItineraryModule)

    public static void injectItineraryFragment(FragmentComponentImpl f, ItineraryFragment fragment) {
        SingletonComponentImpl c = f.app;
        injectAbstractMapFragment(c, fragment);
        ItineraryModule module = new ItineraryModule();
        com.telmerio.vls.app.itinerary.ItineraryActivity activity =
                (com.telmerio.vls.app.itinerary.ItineraryActivity) f.activityComponent.activity;
        ItineraryPresenter presenter = new ItineraryPresenter(
                module.provideItineraryDependencies(
                        module.bindLoadItineraries(new ItinerariesInteractor(itineraryRepository(c))),
                        module.bindLoadInstructions(new InstructionsInteractor(itineraryRepository(c)))),
                module.bindItineraryView(fragment),
                module.provideDeparturePoint(activity),
                module.provideArrivalPoint(activity),
                schedulerProvider(c));
        fragment.presenter = module.bindItineraryPresenterView(presenter);
    }
}
