/*
 * Obtains a TripsFragment by casting a generic Fragment through TripsFragmentCaster, with
 * checkNotNullFromProvides throwing on a null cast result.
 */
package app.trips;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.trips.TripsFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsFragmentProvider {
    public static TripsFragment provide(Fragment roomFragment) {
        TripsFragment activity = Preconditions.checkNotNullFromProvides(TripsFragmentCaster.INSTANCE.cast(roomFragment));

        return activity;
    }
}
