package com.telmerio.vls.app.account.favorite;

import android.app.Activity;

import provision.ProvisionChecks;

/**
 * Provides the [FavoritesStationsActivity].
 */

public final class FavoritesStationsActivityFactory {
  /**
   * Resolves the activity as a FavoritesStationsActivity and fails if the result is null.
   */
  public static FavoritesStationsActivity provideActivity(Activity activity) {
    return ProvisionChecks.checkNotNull(FavoritesActivityModule.INSTANCE.resolve(activity));
  }
}
