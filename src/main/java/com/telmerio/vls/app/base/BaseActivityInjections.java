/*
 * Static setters that fill BaseActivity's injected fields by direct assignment, one field per
 * method; each stores its argument as is, null included, and replaces any value set earlier.
 */
package com.telmerio.vls.app.base;

import com.telmerio.cyclocity.vls.core.authenticator.AccountManager;

import app.mvp.SchedulerProvider;

public final class BaseActivityInjections {
  public static void setAuthenticator(BaseActivity activity, AccountManager accountManager) {
    activity.accountManager = accountManager;
  }

  public static void setAnalyticsService(BaseActivity activity, SchedulerProvider schedulerProvider) {
    activity.schedulers = schedulerProvider;
  }

  public static void setRouter(BaseActivity activity, StateHolder stateHolder) {
    activity.appState = stateHolder;
  }

  public static void setConfig(BaseActivity activity, UseCases useCases) {
    activity.useCases = useCases;
  }
}
