/*
 * Exposes a concrete TripsPresenter as TripsPresenterContract through module.providePresenter;
 * checkNotNullFromProvides rejects a null result.
 */
package app.trips;

import com.telmerio.vls.app.trips.TripsPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsPresenterProvider {
    public static TripsPresenterContract provide(TripsModule module, TripsPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
    }
}
