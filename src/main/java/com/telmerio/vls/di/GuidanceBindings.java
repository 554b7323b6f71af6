/*
 * Wires the guidance map screen, the trip location service and the GPS developer activity from the
 * singleton component. The guidance fragment reads its two itinerary ends from the host activity's
 * intent. The service and the developer activity both use one store of recorded positions,
 * obtained under a fixed singleton key, so the developer list reads the same store that the
 * service writes through.
 */
package com.telmerio.vls.di;

import static com.telmerio.vls.di.StartBindings.accountForm;
import static com.telmerio.vls.di.StartBindings.schedulerProvider;

import android.app.Activity;

import com.google.android.gms.location.LocationServices;
import com.telmerio.vls.app.itinerary.guidance.ItineraryGuidanceFragment;
import com.telmerio.vls.app.location.LocationForegroundService;
import com.telmerio.vls.app.location.developer.GPSLocationDeveloperActivity;

import app.extensions.IntentExtensionsKtKt;
import app.itinerary.InstructionsInteractor;
import app.itinerary.ItinerariesInteractor;
import gpslocation.GpsLocationPresenter;
import mylocation.MyLocationSource;
import presentation.ItineraryGuidancePresenter;
import tracking.GpsLocationStore;
import tracking.LocationPresenter;

/**
 * The guidance part's bindings (turn-by-turn guidance, the trip's location service, the GPS
 * developer list), called from the components' "part: guidance" groups.
 */
public final class GuidanceBindings {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private GuidanceBindings() {
    }

    /**
     * The guidance fragment: a map screen whose presenter routes between the two ends its
     * activity's intent carries (the itinerary screen's EXTRA_ITINERARY_DEPARTURE/ARRIVAL_ITEM).
     */
    public static void injectItineraryGuidanceFragment(FragmentComponentImpl f, ItineraryGuidanceFragment fragment) {
        SingletonComponentImpl c = f.app;
        // The shared map-fragment injection runs first, so base and map members are set before the
        // guidance presenter and location source.
        MapPartBindings.injectAbstractMapFragment(c, fragment);
        Activity activity = f.activityComponent.activity;
        // Both interactors receive the itinerary repository singleton. The two ends are read once
        // here, so later changes to the activity's intent do not reach this presenter.
        fragment.setPresenter(new ItineraryGuidancePresenter(
                new ItinerariesInteractor(MapPartBindings.itineraryRepository(c)),
                new InstructionsInteractor(MapPartBindings.itineraryRepository(c)),
                IntentExtensionsKtKt.getItineraryDepartureItem(activity.getIntent()),
                IntentExtensionsKtKt.getItineraryArrivalItem(activity.getIntent()),
                schedulerProvider(c)));
        // Location comes from a fused location client created with the application context, not
        // the activity.
        fragment.setMyLocationSource(new MyLocationSource(LocationServices.getFusedLocationProviderClient(c.application)));
    }

    /** The positions recorded along trips, shared by the location service and the developer list. */
    static GpsLocationStore gpsLocationStore(SingletonComponentImpl c) {
        // The same key string is used by every caller, which is what makes the service and the
        // developer activity share the store.
        return c.singleton("guidance.GpsLocationStore", GpsLocationStore::new);
    }

    public static void injectLocationService(ServiceComponentImpl s, LocationForegroundService service) {
        SingletonComponentImpl c = s.app;
        // The service itself is passed as the presenter's view, together with the trip service and
        // the shared position store.
        service.setPresenter(new LocationPresenter(service, c.tripService(), accountForm(c), gpsLocationStore(c),
                schedulerProvider(c)));
    }

    public static void injectGpsLocationDeveloperActivity(ActivityComponentImpl a, GPSLocationDeveloperActivity activity) {
        SingletonComponentImpl c = a.app;
        StartInjections.injectBaseActivity(c, activity);
        // The developer activity is its presenter's view as well, reading from the same position
        // store.
        activity.setPresenter(new GpsLocationPresenter(activity, gpsLocationStore(c)));
    }
}
