/*
 * Combines the account form, initialization task and cleanup task into UseCases through the
 * module's provideUseCases.
 */
package com.telmerio.vls.app.base;

import javax.inject.Provider;

import account4.AccountCleanupTask;
import account4.AccountForm;
import account4.InitializationTask;

import dagger.internal.Preconditions;

public final class BusinessLogicFactory {
  public static UseCases provideBusinessLogic(AppModule module, AccountForm accountForm,
      InitializationTask initializationTask, AccountCleanupTask accountCleanupTask) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUseCases(accountForm, initializationTask, accountCleanupTask));
  }
}
