package com.telmerio.vls.app.trips.details;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the current activity as a TripActivity.
 */
public final class TripActivityFactory {
  public static TripActivity provideTripActivity(Activity activity) {
    // Passes the cast activity through Preconditions.d before it is returned.
    return Preconditions.checkNotNullFromProvides(TripActivityCaster.INSTANCE.asTripActivity(activity));
  }
}
