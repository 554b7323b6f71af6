package com.telmerio.vls.app.account.favorite;

import provision.ProvisionChecks;

/**
 * Provides the [FavoritesController].
 */

public final class FavoritesStationsPresenterFactory {
  /**
   * Exposes the presenter as a FavoritesController through the module and rejects a null result.
   */
  public static FavoritesController providePresenter(FavoritesModule module,
      FavoritesStationsPresenter favoritesStationsPresenter) {
    return ProvisionChecks.checkNotNull(module.providePresenter(favoritesStationsPresenter));
  }
}
