package com.telmerio.vls.app.trips.details;

import javax.inject.Provider;

import tm.b_2;

/**
 * Provides the TripView that TripModule builds from the activity.
 */
public final class TripNavigatorFactory implements Provider {
  public static TripView provideTripNavigator(TripModule instance, TripActivity activity) {
    return b_2.d(instance.provideView(activity));
  }
}
