/*
 * Hands the TripPresenter to the TripModule, which yields a TripPresenterContract;
 * checkNotNullFromProvides rejects a null result.
 */
package com.telmerio.vls.app.trips.details;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TripPresenterFactory {
  public static TripPresenterContract provideTripView(TripModule instance,
      TripPresenter tripView) {
    return Preconditions.checkNotNullFromProvides(instance.provideTripPresenter(tripView));
  }
}
