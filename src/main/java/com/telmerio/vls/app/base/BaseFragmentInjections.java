/*
 * Static setters that write straight into BaseFragment's injected fields, one field per method,
 * with no null check; calling a setter again overwrites the earlier value, so the last call wins.
 */
package com.telmerio.vls.app.base;

import com.telmerio.cyclocity.vls.core.authenticator.AccountManager;

import app.mvp.SchedulerProvider;

public final class BaseFragmentInjections {
  public static void setAuthenticator(BaseFragment fragment, AccountManager accountManager) {
    fragment.accountManager = accountManager;
  }

  public static void setAnalyticsService(BaseFragment fragment,
      SchedulerProvider schedulerProvider) {
    fragment.schedulers = schedulerProvider;
  }

  public static void setRouter(BaseFragment fragment, StateHolder stateHolder) {
    fragment.state = stateHolder;
  }

  public static void setConfig(BaseFragment fragment, UseCases useCases) {
    fragment.useCases = useCases;
  }
}
