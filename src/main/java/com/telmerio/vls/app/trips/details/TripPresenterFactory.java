package com.telmerio.vls.app.trips.details;

import javax.inject.Provider;

import tm.b_2;

/**
 * Provides the presenter contract from a TripPresenter through TripModule.
 */
public final class TripPresenterFactory implements Provider {
  public static TripPresenterContract provideTripView(TripModule instance,
      TripPresenter tripView) {
    return b_2.d(instance.provideTripPresenter(tripView));
  }
}
