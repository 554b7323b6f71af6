/*
 * Obtains the StationView for a StationActivity from StationModule.provideView, throwing if the
 * module returns null.
 */
package com.telmerio.vls.app.station;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StationActivityDependencyProvider {
  public static StationView provide(StationModule module, StationActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideView(activity));
  }
}
