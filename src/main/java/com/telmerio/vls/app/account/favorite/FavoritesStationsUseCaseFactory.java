/*
 * Combines the OpenDataStationsQuery and the StationBookmarkQuery into FavoritesUseCases through
 * the module's provideUseCases; checkNotNullFromProvides throws a NullPointerException when the
 * module returns null.
 */
package com.telmerio.vls.app.account.favorite;

import app.stations.OpenDataStationsQuery;
import app.stations.StationBookmarkQuery;

import dagger.internal.Preconditions;

/**
 * Provides the [FavoritesUseCases].
 */

public final class FavoritesStationsUseCaseFactory {
  public static FavoritesUseCases provideUseCase(FavoritesModule module,
      OpenDataStationsQuery favoritesDetailLiveData, StationBookmarkQuery getStationBookmarks) {
    return Preconditions.checkNotNullFromProvides(module.provideUseCases(favoritesDetailLiveData, getStationBookmarks));
  }
}
