/*
 * Gets the OpenDataStation for a StationActivity from StationModule.provideOpenDataStation; a null
 * result is rejected by the provides null check rather than passed on.
 */
package com.telmerio.vls.app.station;

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OpenDataStationProvider {
  public static OpenDataStation provide(StationModule module, StationActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideOpenDataStation(activity));
  }
}
