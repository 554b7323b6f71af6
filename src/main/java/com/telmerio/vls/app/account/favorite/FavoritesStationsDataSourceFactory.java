/*
 * Exposes OpenDataStationsQueryImpl as an OpenDataStationsQuery through the singleton
 * FavoritesBindingModule's bindGetAllStations; checkNotNullFromProvides throws a
 * NullPointerException if the binding returns null.
 */
package com.telmerio.vls.app.account.favorite;

import app.stations.OpenDataStationsQuery;

import dagger.internal.Preconditions;

/**
 * Provides the [OpenDataStationsQuery].
 */

public final class FavoritesStationsDataSourceFactory {
  public static OpenDataStationsQuery provideDataSource(OpenDataStationsQuery.OpenDataStationsQueryImpl openDataStationsQueryImpl) {
    return Preconditions.checkNotNullFromProvides(FavoritesBindingModule.INSTANCE.bindGetAllStations(openDataStationsQueryImpl));
  }
}
