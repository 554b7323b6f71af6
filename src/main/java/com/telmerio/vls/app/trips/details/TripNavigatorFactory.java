/*
 * Provides a TripView from the TripModule's provideView for the given TripActivity, rejecting a
 * null result.
 */
package com.telmerio.vls.app.trips.details;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TripNavigatorFactory {
  public static TripView provideTripNavigator(TripModule instance, TripActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
