/*
 * Resolves the Activity to a FavoritesStationsActivity through the singleton
 * FavoritesActivityModule; checkNotNullFromProvides throws a NullPointerException if resolve
 * returns null.
 */
package com.telmerio.vls.app.account.favorite;

import android.app.Activity;

import dagger.internal.Preconditions;

/**
 * Provides the [FavoritesStationsActivity].
 */

public final class FavoritesStationsActivityFactory {
  public static FavoritesStationsActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(FavoritesActivityModule.INSTANCE.resolve(activity));
  }
}
