/*
 * Builds the main map screen and the station screen from app-wide services. Six repositories
 * (lock, stations, bikes, bookings, cargo bikes and subscriptions) are requested from the
 * singleton component under fixed keys. Each is made from the app behaviour, an API object from
 * DataBindings and the scheduler provider. injectMapFragment feeds a list of use cases, most of
 * them sharing one lock repository, into MapComponent, then builds the presenter and sets its
 * behaviour before handing it to the fragment. injectStationActivity shares one account form and
 * one account provider among its station, release and booking use cases.
 */
package com.telmerio.vls.di;

import static com.telmerio.vls.di.StartBindings.accountForm;
import static com.telmerio.vls.di.StartBindings.appBehavior;
import static com.telmerio.vls.di.StartBindings.objectMapper;
import static com.telmerio.vls.di.StartBindings.schedulerProvider;
import static com.telmerio.vls.di.StartBindings.sessionView;

import com.telmerio.vls.app.map.MapFragment;
import com.telmerio.vls.app.map.MapModule;
import com.telmerio.vls.app.map.MapPresenter;
import com.telmerio.vls.app.station.StationActivity;
import com.telmerio.vls.app.station.StationActivityMembersInjector;
import com.telmerio.vls.app.station.StationModule;
import com.telmerio.vls.app.station.StationPresenter;
import com.telmerio.vls.app.station.StationUseCases;
import com.telmerio.vls.app.station.StationViewModelProvider;

import account4.AccountForm;
import app.dallelio.AccountProvider;
import app.dallelio.BookingUseCase;
import app.dallelio.BookmarkUseCase;
import app.dallelio.DalleLio;
import app.dallelio.ReleaseBike;
import app.logging.StationEventLogger;
import domain.repository.BikeHardwareRepository;
import map2.MapBindings;
import map2.MapComponent;
import map2.MapPresenterDependenciesFactory;
import map2.MapPresenterFactory;
import map2.MapPresenterMembersInjector;
import offer.OfferQuery;

/**
 * The map part's main screen (MapFragment, the shell's start destination) and the station screen it
 * opens (StationActivity), with the repositories under them; called from the components' "part: map"
 * groups. Each screen's module is used the way Dagger would: module methods and @Inject constructors,
 * then the screen's own *MembersInjector helpers.
 */
public final class MapScreenBindings {

    private MapScreenBindings() {
    }

    // Singletons

    /** The bike's lock (app/di/BluetoothModule.provideBleService). */
    static BikeHardwareRepository bikeHardwareRepository(SingletonComponentImpl c) {
        // The lock repository also receives the map part's trip event listener, the same one the
        // map presenter gets below.
        return c.singleton("map.BikeHardwareRepository", () -> new app.di.BluetoothModule().provideBleService(
                schedulerProvider(c), MapPartBindings.tripEventListener(c), c.application));
    }

    static app.service.StationService2 stationService(SingletonComponentImpl c) {
        // Station, booking, cargo and subscription repositories share one shape: app behaviour, an
        // API from DataBindings and the scheduler provider; the cargo one adds a mapper.
        return c.singleton("map.StationService2", () -> new app.repository2.StationsRepository(appBehavior(c),
                DataBindings.stationApi(c), schedulerProvider(c)));
    }

    /** The same instance as the payments part's (its singleton key). */
    static app.service.BikeService bikeService(SingletonComponentImpl c) {
        // Uses the BikeMapper singleton instance as its mapper.
        return c.singleton("map.BikeService", () -> new app.repository2.BikesRepository(appBehavior(c),
                DataBindings.bikeApi(c), schedulerProvider(c), app.mapper4.BikeMapper.INSTANCE));
    }

    static app.service.BookingService bookingService(SingletonComponentImpl c) {
        return c.singleton("map.BookingService", () -> new app.repository2.BookingsRepository(appBehavior(c),
                DataBindings.bookingApi(c), schedulerProvider(c)));
    }

    /** The cargo bikes at a station (vehicle-sharing API). */
    static app.service.StationService cargoService(SingletonComponentImpl c) {
        return c.singleton("map.CargoService", () -> new app.repository2.CargosRepository(appBehavior(c),
                DataBindings.assetApi(c), schedulerProvider(c), DataBindings.cargoMapper(c)));
    }

    static app.service.SubscriptionViaService viaService(SingletonComponentImpl c) {
        return c.singleton("map.SubscriptionViaService", () -> new app.repository2.ViaRepository(appBehavior(c),
                DataBindings.subscriptionApi(c), schedulerProvider(c)));
    }

    // Map (MapModule, map2.MapBindings)

    public static void injectMapFragment(FragmentComponentImpl f, MapFragment fragment) {
        SingletonComponentImpl c = f.app;
        MapPartBindings.injectAbstractMapFragment(c, fragment);
        MapModule module = new MapModule();
        // Read once and passed to every lock-related use case below, so they all work on the same
        // lock repository.
        BikeHardwareRepository lock = bikeHardwareRepository(c);
        // Arguments are positional, so their order must match proxyProvide's parameters. Each
        // concrete use case passes through its MapBindings bind call before filling its slot,
        // while the offer query and trips repository at the end are passed unwrapped.
        MapComponent useCases = MapPresenterDependenciesFactory.proxyProvide(module,
                MapBindings.INSTANCE.bindAlertUseCase(new app.booking.AccountStatusBuilder(c.accountService(), c.shopRepository(), accountForm(c))),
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
                new OfferQuery.OfferRepositoryQuery(c.offerService()),
                new app.trips2.TripsRepository(c.tripService()));
        // The view and the state both come from the fragment through the module. The presenter
        // also gets a station event logger on the shared object mapper and the trip event
        // listener.
        MapPresenter presenter = MapPresenterFactory.provideMapPresenter(module.provideView(fragment), module.state(fragment),
                useCases, sessionView(c), schedulerProvider(c), new StationEventLogger(objectMapper(c)),
                MapPartBindings.tripEventListener(c));
        // Behaviour is set after construction but before the fragment receives the presenter, so
        // it is in place by the time the fragment can use it.
        MapPresenterMembersInjector.injectBehavior(presenter, appBehavior(c));
        // Uses the map2 members injector, not the one injectAbstractMapFragment used above, and
        // hands over the presenter as returned by module.providePresenter.
        map2.MapFragmentMembersInjector.injectPresenter(fragment, module.providePresenter(presenter));
    }

    // Station (StationModule, StationBindingModule)

    public static void injectStationActivity(ActivityComponentImpl a, StationActivity activity) {
        SingletonComponentImpl c = a.app;
        StartInjections.injectBaseActivity(c, activity);
        StationModule module = new StationModule();
        // One form instance is shared by every use case built below.
        AccountForm form = accountForm(c);
        // The account provider is built once and shared by station loading, release, booking and
        // the view-model provider, so all of them read accounts from the same source.
        AccountProvider account = new AccountProvider.AccountProviderImpl(c.subscriptionService(),
                new app.accounts.AuthenticatedAccountLoader.Impl(c.accountService(), form));
        DalleLio loadStation = new DalleLio.DalleLioImpl(appBehavior(c), form, stationService(c), bikeService(c),
                bookingService(c), cargoService(c), account);
        BookmarkUseCase bookmark = new BookmarkUseCase.BookmarkUseCaseImpl(c.favoriteStationRepository(), c.accountService(), form);
        // Release and booking are each passed through the module's provide method before joining
        // the use-case set.
        ReleaseBike release = module.provideReleaseBike(new ReleaseBike.ReleaseBikeImpl(appBehavior(c), c.tripService(),
                c.subscriptionService(), c.offerService(), form, account));
        BookingUseCase book = module.provideBookBike(new BookingUseCase.BookingUseCaseImpl(bookingService(c),
                c.rewardsRepository(), c.subscriptionService(), c.offerService(), form, account));
        // Collects the use cases into StationUseCases through the module, adding an offer query
        // over the offer service.
        StationUseCases useCases = StationViewModelProvider.provide(module, form, account, loadStation, bookmark, release,
                book, new OfferQuery.OfferRepositoryQuery(c.offerService()));
        // The open-data station is taken from the activity through the module.
        StationPresenter presenter = new StationPresenter(module.provideView(activity), useCases,
                module.provideOpenDataStation(activity), appBehavior(c), schedulerProvider(c),
                new StationEventLogger(objectMapper(c)));
        // Members are set after the presenter exists; the presenter goes last, as returned by
        // module.providePresenter.
        StationActivityMembersInjector.injectPreferences(activity, appBehavior(c));
        StationActivityMembersInjector.injectPermissionChecker(activity, c.permissionChecker());
        StationActivityMembersInjector.injectMyLocationSource(activity, c.fusedLocationSource());
        StationActivityMembersInjector.injectPresenter(activity, module.providePresenter(presenter));
    }
}
