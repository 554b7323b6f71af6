/*
 * Holds the map part's app-wide services and the injections for map screens, the search activity
 * and the itinerary fragment. Services are requested from the singleton component under fixed
 * keys, while presenters and use cases are built anew on each injection call. Every map screen
 * first goes through injectAbstractMapFragment. That sets base-fragment members, then the map
 * fragment's presenter preferences, location tracker and permission checker.
 */
package com.telmerio.vls.di;

import static com.telmerio.vls.di.StartBindings.accountForm;
import static com.telmerio.vls.di.StartBindings.appBehavior;
import static com.telmerio.vls.di.StartBindings.objectMapper;
import static com.telmerio.vls.di.StartBindings.schedulerProvider;
import static com.telmerio.vls.di.StartBindings.sessionView;

import com.telmerio.vls.app.itinerary.ItineraryFragment;
import com.telmerio.vls.app.itinerary.ItineraryPresenter;
import com.telmerio.vls.app.map.AbstractMapFragment;
import com.telmerio.vls.app.map.search.SearchMapActivity;
import com.telmerio.vls.app.map.search.SearchMapModule;
import com.telmerio.vls.app.map.search.SearchMapPresenter;

import app.booking.AccountIdsLoader;
import app.itinerary.InstructionsInteractor;
import app.itinerary.ItinerariesInteractor;
import app.itinerary.inject.ItineraryModule;
import app.logging.StopMinuteEventLogger;
import app.usecase.StationStreamUseCase;
import domain.repository.ItineraryRepository;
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
        // The repository comes from a ClientModule created just for this supplier, with the app's
        // scheduler provider.
        return c.singleton("map.ItineraryRepository",
                () -> new app.di.ClientModule().provideHttpService(schedulerProvider(c)));
    }

    /** Trip events of the Bluetooth lock (app/di/BluetoothModule.provideLogger). */
    static TripEventListener tripEventListener(SingletonComponentImpl c) {
        // Logs trip events through the shared object mapper; the lock repository in
        // MapScreenBindings and the map presenter both receive this listener.
        return c.singleton("map.TripEventListener", () -> new StopMinuteEventLogger(objectMapper(c)));
    }

    /** Google Places (app/di/AppModule.providePlacesRepository; stubs/places). */
    static app.service.PlaceService placeService(SingletonComponentImpl c) {
        // The Places client and the Geocoder are created with the application context. Search,
        // details and refresh on the search screen all use this one service.
        return c.singleton("map.PlaceService", () -> new app.repository.GooglePlacesRepository(
                com.google.android.libraries.places.api.Places.createClient(c.application),
                new android.location.Geocoder(c.application), schedulerProvider(c)));
    }

    // Map screens (AbstractMapFragment: map and itinerary)

    static void injectAbstractMapFragment(SingletonComponentImpl c, AbstractMapFragment fragment) {
        // Base-fragment injection runs before the map members so the shared base fields are set
        // first; the itinerary, map and guidance injections all start here.
        StartInjections.injectBaseFragment(c, fragment);
        com.telmerio.vls.app.map.MapFragmentMembersInjector.injectPresenter(fragment, appBehavior(c));
        com.telmerio.vls.app.map.MapFragmentMembersInjector.injectTracker(fragment, c.fusedLocationSource());
        com.telmerio.vls.app.map.MapFragmentMembersInjector.injectPermissionChecker(fragment, c.permissionChecker());
    }

    // Search (SearchMapModule)

    public static void injectSearchMapActivity(ActivityComponentImpl a, SearchMapActivity activity) {
        SingletonComponentImpl c = a.app;
        StartInjections.injectBaseActivity(c, activity);
        SearchMapModule module = new SearchMapModule();
        // One AccountIdsLoader instance serves both the favorite-stations use case and, directly,
        // the use-case list.
        AccountIdsLoader favorites = new AccountIdsLoader(accountForm(c),
                new app.accounts.AuthenticatedAccountLoader.Impl(c.accountService(), accountForm(c)));
        SearchMapPresenter presenter = new SearchMapPresenter(module.provideView(activity),
                module.provideUseCases(new app.booking.FavoriteStationsUseCase(accountForm(c), favorites), favorites,
                        new StationStreamUseCase.StationStreamUseCaseImpl(c.openDataService()),
                        new app.booking.GooglePlacesSearcher(placeService(c)),
                        new app.booking.GooglePlaceDetailsLoader(placeService(c)),
                        new app.booking.GooglePlacesRefresher(placeService(c))),
                schedulerProvider(c));
        // Both members are set after the presenter is built; the router slot receives the
        // presenter as returned by the module.
        com.telmerio.vls.app.map.search.SearchMapActivityMembersInjector.injectPresenter(activity, appBehavior(c));
        com.telmerio.vls.app.map.search.SearchMapActivityMembersInjector.injectRouter(activity, module.providePresenter(presenter));
    }

    // Itinerary (app/itinerary/inject/ItineraryModule)

    public static void injectItineraryFragment(FragmentComponentImpl f, ItineraryFragment fragment) {
        SingletonComponentImpl c = f.app;
        injectAbstractMapFragment(c, fragment);
        ItineraryModule module = new ItineraryModule();
        // The cast requires the fragment to be hosted by ItineraryActivity. In any other activity
        // it throws ClassCastException before the presenter is built.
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
        // The presenter goes into the public field directly rather than through a members-injector
        // helper.
        fragment.presenter = module.bindItineraryPresenterView(presenter);
    }
}
