/*
 * Declares the injection method that fills a TripsFragment's dependencies.
 */
package app.trips;

import com.telmerio.vls.app.trips.TripsFragment;

public interface TripsFragmentComponent {
    void injectTripsFragment(TripsFragment fragment);
}
