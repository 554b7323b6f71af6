/*
 * Writes each dependency of StationActivity straight into its field: the AppBehavior into
 * behavior, plus the PermissionChecker, the FusedLocationSource and the StationContract presenter.
 * No null checks are made, so whatever is passed is stored as is.
 */
package com.telmerio.vls.app.station;

import app.behavior.AppBehavior;

import com.telmerio.vls.app.permissions.PermissionChecker;
import map.FusedLocationSource;

public final class StationActivityMembersInjector {
  public static void injectPreferences(StationActivity instance, AppBehavior behavior) {
    instance.behavior = behavior;
  }

  public static void injectPermissionChecker(StationActivity instance,
      PermissionChecker mPermissionChecker) {
    instance.mPermissionChecker = mPermissionChecker;
  }

  public static void injectMyLocationSource(StationActivity instance, FusedLocationSource myLocationSource) {
    instance.myLocationSource = myLocationSource;
  }

  public static void injectPresenter(StationActivity instance, StationContract presenter) {
    instance.presenter = presenter;
  }
}
