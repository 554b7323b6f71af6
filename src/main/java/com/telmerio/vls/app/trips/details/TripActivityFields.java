/*
 * Static setters that write injected values straight into TripActivity fields, so those fields
 * must be reachable from this package.
 */
package com.telmerio.vls.app.trips.details;

import app.behavior.AppBehavior;
import domain.repository.RewardsRepository;

/**
 * Injection class for fields in TripActivity.
 */
public final class TripActivityFields {
  public static void injectBehavior(TripActivity instance, AppBehavior appBehavior) {
    instance.behavior = appBehavior;
  }

  public static void injectPresenter(TripActivity instance,
      TripPresenterContract tripPresenterContract) {
    instance.presenter = tripPresenterContract;
  }

  public static void injectNavigator(TripActivity instance,
      RewardsRepository rewardsRepository) {
    // The navigator field receives a RewardsRepository; no null check is made on any value.
    instance.navigator = rewardsRepository;
  }
}
