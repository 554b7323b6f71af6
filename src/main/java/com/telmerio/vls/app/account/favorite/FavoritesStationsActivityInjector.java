/*
 * Field setters for FavoritesStationsActivity, each storing its argument by direct assignment with
 * no null check: the AppBehavior into behavior, the FavoritesController into presenter, and the
 * FavoriteStationRepository given to injectNavigator into repository.
 */
package com.telmerio.vls.app.account.favorite;

import app.behavior.AppBehavior;

import domain.repository.FavoriteStationRepository;

/**
 * Instance injector for the `FavoritesStationsActivity`.
 */

public final class FavoritesStationsActivityInjector {
  public static void injectFactory(FavoritesStationsActivity instance, AppBehavior factory) {
    instance.behavior = factory;
  }

  public static void injectPresenter(FavoritesStationsActivity instance,
      FavoritesController presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(FavoritesStationsActivity instance,
      FavoriteStationRepository navigator) {
    instance.repository = navigator;
  }
}
