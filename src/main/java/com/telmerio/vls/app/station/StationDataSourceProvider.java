/*
 * Passes ReleaseBike.ReleaseBikeImpl to StationModule.provideReleaseBike and returns it as a
 * ReleaseBike, throwing instead of returning null.
 */
package com.telmerio.vls.app.station;

import javax.inject.Provider;

import app.dallelio.ReleaseBike;

import dagger.internal.Preconditions;

public final class StationDataSourceProvider {
  public static ReleaseBike provide(StationModule module, ReleaseBike.ReleaseBikeImpl useCaseImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideReleaseBike(useCaseImpl));
  }
}
