/*
 * Maps a StationPresenter to StationContract through StationModule.providePresenter, rejecting a
 * null result with an exception.
 */
package com.telmerio.vls.app.station;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StationPresenterProvider {
  public static StationContract provide(StationModule module, StationPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
  }
}
