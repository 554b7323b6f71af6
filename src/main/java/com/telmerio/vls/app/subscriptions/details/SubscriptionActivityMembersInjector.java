/*
 * Static setters that each assign one dependency (tracker, permission checker or presenter)
 * straight into the matching field of a SubscriptionActivity, so those fields must be visible from
 * this package.
 */
package com.telmerio.vls.app.subscriptions.details;

import com.telmerio.vls.app.permissions.PermissionChecker;

import app.behavior.AppBehavior;

public final class SubscriptionActivityMembersInjector {
  public static void setTracker(SubscriptionActivity instance, AppBehavior tracker) {
    instance.tracker = tracker;
  }

  public static void setPermissionChecker(SubscriptionActivity instance,
      PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void setPresenter(SubscriptionActivity instance, SubscriptionActions presenter) {
    instance.presenter = presenter;
  }
}
