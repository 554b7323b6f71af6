/*
 * Returns the TripsView built by module.provideView from the given fragment, throwing a
 * NullPointerException if the module returns null.
 */
package app.trips;

import com.telmerio.vls.app.trips.TripsFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsInteractorProvider {
    public static TripsView provide(TripsModule module, TripsFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
    }
}
