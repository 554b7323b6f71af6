package app.trips;

import com.telmerio.vls.app.trips.TripsFragment;

import subscribe.offer.Checks;

import javax.inject.Provider;

/**
 * Static factory that exposes the TripsFragment as the TripsView.
 */
public final class TripsInteractorProvider implements Provider<TripsView> {
    public static TripsView provide(TripsModule module, TripsFragment fragment) {
        return Checks.requireProvided(module.provideView(fragment));
    }
}
