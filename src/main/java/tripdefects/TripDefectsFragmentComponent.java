/*
 * Injection entry point that fills a TripDefectsFragment's dependencies when called with it.
 */
package tripdefects;

import com.telmerio.vls.app.trips.defects.TripDefectsFragment;

/**
 * Fills the injected fields of a TripDefectsFragment.
 */
public interface TripDefectsFragmentComponent {
    void injectFragment(TripDefectsFragment fragment);
}
