package com.telmerio.vls.app.trips.details;

/**
 * Injector for {@link TripActivity}.
 */
public interface TripActivityInjector {

	/**
	 * Puts the component's dependencies into the given activity.
	 */
	void injectTripActivity(TripActivity activity);
}
