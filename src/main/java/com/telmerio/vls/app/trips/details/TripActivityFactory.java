package com.telmerio.vls.app.trips.details;

import android.app.Activity;

import javax.inject.Provider;

import tm.b_2;

/**
 * Provides the current activity as a TripActivity.
 */
public final class TripActivityFactory implements Provider {
  public static TripActivity provideTripActivity(Activity activity) {
    // Passes the cast activity through b_2.d before it is returned.
    return b_2.d(TripActivityCaster.INSTANCE.asTripActivity(activity));
  }
}
