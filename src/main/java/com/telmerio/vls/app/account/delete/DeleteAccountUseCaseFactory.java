/*
 * Builds DeleteAccountUseCases by handing the AccountByEmailUseCase to the module's
 * provideUseCases; checkNotNullFromProvides throws a NullPointerException when the module returns
 * null.
 */
package com.telmerio.vls.app.account.delete;

import app.account.lookup.AccountByEmailUseCase;

import dagger.internal.Preconditions;

/**
 * Provides the {@link DeleteAccountUseCases}.
 */

public final class DeleteAccountUseCaseFactory {
  public static DeleteAccountUseCases provideUseCase(
      DeleteAccountModule module, AccountByEmailUseCase getAccountByEmailUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideUseCases(getAccountByEmailUseCase));
  }
}
