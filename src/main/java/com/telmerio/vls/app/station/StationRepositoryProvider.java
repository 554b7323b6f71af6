/*
 * Supplies DalleLio from DalleLio.DalleLioImpl through the StationBindingModule singleton's
 * provideLoadStation, throwing if that returns null.
 */
package com.telmerio.vls.app.station;

import javax.inject.Provider;

import app.dallelio.DalleLio;

import dagger.internal.Preconditions;

public final class StationRepositoryProvider {
  public static DalleLio provide(DalleLio.DalleLioImpl useCaseImpl) {
    return Preconditions.checkNotNullFromProvides(StationBindingModule.INSTANCE.provideLoadStation(useCaseImpl));
  }
}
