/*
 * Static setters that assign BaseDialogFragment's injected fields directly: the authenticator
 * setter fills accountManager, the router setter fills state, the others fill schedulers and
 * useCases. Nothing is checked, so null is stored.
 */
package com.telmerio.vls.app.base;

import com.telmerio.cyclocity.vls.core.authenticator.AccountManager;

import app.mvp.SchedulerProvider;

public final class BaseDialogFragmentInjections {
  public static void setAuthenticator(BaseDialogFragment fragment, AccountManager accountManager) {
    fragment.accountManager = accountManager;
  }

  public static void setAnalyticsService(BaseDialogFragment fragment,
      SchedulerProvider schedulerProvider) {
    fragment.schedulers = schedulerProvider;
  }

  public static void setRouter(BaseDialogFragment fragment, StateHolder stateHolder) {
    fragment.state = stateHolder;
  }

  public static void setConfig(BaseDialogFragment fragment, UseCases useCases) {
    fragment.useCases = useCases;
  }
}
