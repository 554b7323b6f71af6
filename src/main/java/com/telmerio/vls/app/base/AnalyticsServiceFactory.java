package com.telmerio.vls.app.base;

import javax.inject.Provider;

import account4.AccountCleanupTask;

import dagger.internal.Preconditions;

public final class AnalyticsServiceFactory {
  /**
   * Takes the cleanup implementation and returns the module's provideAccountId result through
   * Preconditions.d.
   */
  public static AccountCleanupTask provideAnalyticsService(AppModule module,
      AccountCleanupTask.AccountCleanupTaskImpl accountCleanupTaskImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountId(accountCleanupTaskImpl));
  }
}
