/*
 * Field setters for AccountEditActivity: one stores the AppBehavior into behavior, the other
 * stores the presenter contract into presenter, each by direct assignment with no null check.
 */
package com.telmerio.vls.app.account.edit;

import app.behavior.AppBehavior;

/**
 * Instance injector for the `AccountEditActivity`.
 */

public final class AccountEditActivityInjector {
  public static void injectFactory(AccountEditActivity instance, AppBehavior factory) {
    instance.behavior = factory;
  }

  public static void injectPresenter(AccountEditActivity instance,
      AccountEditPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
