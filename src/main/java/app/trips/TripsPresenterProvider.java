package app.trips;

import com.telmerio.vls.app.trips.TripsPresenter;

import subscribe.offer.Checks;

import javax.inject.Provider;

/**
 * Static factory that binds the concrete TripsPresenter to TripsPresenterContract.
 */
public final class TripsPresenterProvider implements Provider<TripsPresenterContract> {
    public static TripsPresenterContract provide(TripsModule module, TripsPresenter presenter) {
        return Checks.requireProvided(module.providePresenter(presenter));
    }
}
