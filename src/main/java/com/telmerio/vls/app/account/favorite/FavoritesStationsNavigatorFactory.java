/*
 * Gets the FavoritesView by passing the activity to the module's provideView;
 * checkNotNullFromProvides throws a NullPointerException when provideView returns null.
 */
package com.telmerio.vls.app.account.favorite;

import dagger.internal.Preconditions;

/**
 * Provides the [FavoritesView].
 */

public final class FavoritesStationsNavigatorFactory {
  public static FavoritesView provideNavigator(FavoritesModule module,
      FavoritesStationsActivity favoritesStationsActivity) {
    return Preconditions.checkNotNullFromProvides(module.provideView(favoritesStationsActivity));
  }
}
