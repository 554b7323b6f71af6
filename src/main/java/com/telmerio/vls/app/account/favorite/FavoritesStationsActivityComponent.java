package com.telmerio.vls.app.account.favorite;

/*
 * Injects dependencies into the `FavoritesStationsActivity`.
 */

public interface FavoritesStationsActivityComponent {
  /**
   * Fills the injected fields of the given activity.
   */
  void inject(FavoritesStationsActivity activity);
}
