/*
 * Provides a TripItem by asking the TripModule to derive it from the TripActivity; Dagger's
 * checkNotNullFromProvides rejects a null result.
 */
package com.telmerio.vls.app.trips.details;

import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TripItemFactory {
  public static TripItem provideTripItem(TripModule instance, TripActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideTripItem(activity));
  }
}
