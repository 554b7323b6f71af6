package com.telmerio.vls.app.base;

import javax.inject.Provider;

import account4.AccountCleanupTask;

import tm.b_2;

public final class AnalyticsServiceFactory implements Provider {
  /**
   * Takes the cleanup implementation and returns the module's provideAccountId result through
   * b_2.d.
   */
  public static AccountCleanupTask provideAnalyticsService(AppModule module,
      AccountCleanupTask.AccountCleanupTaskImpl accountCleanupTaskImpl) {
    return b_2.d(module.provideAccountId(accountCleanupTaskImpl));
  }
}
