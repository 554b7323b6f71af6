package com.telmerio.vls.app.station;

import javax.inject.Provider;

import provisions.ProvidedInstances;

/**
 * Exposes the activity itself as the station view through the module.
 */
public final class StationActivityDependencyProvider implements Provider {
  public static StationView provide(StationModule module, StationActivity activity) {
    return ProvidedInstances.create(module.provideView(activity));
  }
}
