/*
 * Writes the navigator and presenter straight into a TripsFragment's fields; the AppBehavior
 * argument lands in the field named behavior.
 */
package app.trips;

import com.telmerio.vls.app.trips.TripsFragment;

import app.behavior.AppBehavior;

public final class TripsSetters {
    public static void setNavigator(TripsFragment instance, AppBehavior navigator) {
        instance.behavior = navigator;
    }

    public static void setPresenter(TripsFragment instance, TripsPresenterContract presenter) {
        instance.presenter = presenter;
    }
}
