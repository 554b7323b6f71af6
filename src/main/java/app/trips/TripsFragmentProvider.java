package app.trips;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.trips.TripsFragment;

import subscribe.offer.Checks;

import javax.inject.Provider;

/**
 * Static factory that returns the supplied Fragment as a TripsFragment.
 */
public final class TripsFragmentProvider implements Provider<TripsFragment> {
    /**
     * The caster narrows the Fragment, and the result passes through Checks.requireProvided.
     */
    public static TripsFragment provide(Fragment roomFragment) {
        TripsFragment activity = Checks.requireProvided(TripsFragmentCaster.INSTANCE.cast(roomFragment));

        return activity;
    }
}
