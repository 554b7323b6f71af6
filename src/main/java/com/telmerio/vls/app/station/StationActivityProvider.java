/*
 * Casts a plain Activity to StationActivity through ActivityCaster and throws from the provides
 * null check if that gives null.
 */
package com.telmerio.vls.app.station;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StationActivityProvider {
  public static StationActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityCaster.INSTANCE.toStationActivity(activity));
  }
}
