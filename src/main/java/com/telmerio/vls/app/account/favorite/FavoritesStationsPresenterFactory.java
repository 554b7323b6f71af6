/*
 * Exposes the FavoritesStationsPresenter as a FavoritesController through the module's
 * providePresenter, and throws a NullPointerException if that returns null.
 */
package com.telmerio.vls.app.account.favorite;

import dagger.internal.Preconditions;

/**
 * Provides the [FavoritesController].
 */

public final class FavoritesStationsPresenterFactory {
  public static FavoritesController providePresenter(FavoritesModule module,
      FavoritesStationsPresenter favoritesStationsPresenter) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(favoritesStationsPresenter));
  }
}
