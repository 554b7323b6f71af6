/*
 * Exposes StationBookmarkQueryImpl as a StationBookmarkQuery through the singleton
 * FavoritesBindingModule's bindDeleteStationBookmarks; checkNotNullFromProvides throws a
 * NullPointerException if the binding returns null.
 */
package com.telmerio.vls.app.account.favorite;

import app.stations.StationBookmarkQuery;

import dagger.internal.Preconditions;

/**
 * Provides the [StationBookmarkQuery].
 */

public final class FavoritesStationsRepositoryFactory {
  public static StationBookmarkQuery provideRepository(StationBookmarkQuery.StationBookmarkQueryImpl getStationBookmarksImpl) {
    return Preconditions.checkNotNullFromProvides(FavoritesBindingModule.INSTANCE.bindDeleteStationBookmarks(getStationBookmarksImpl));
  }
}
