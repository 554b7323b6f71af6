/*
 * Combines the GetAccount and PatchAccountUseCase into AccountEditUseCases through the module's
 * provideUseCases; checkNotNullFromProvides throws a NullPointerException when the module returns
 * null.
 */
package com.telmerio.vls.app.account.edit;

import app.accounts.GetAccount;
import app.accounts.PatchAccountUseCase;

import dagger.internal.Preconditions;

/**
 * Provides the [AccountEditUseCases].
 */

public final class AccountEditUseCaseFactory {
  public static AccountEditUseCases provideUseCase(AccountEditModule module,
      GetAccount getAccount, PatchAccountUseCase patchAccount) {
    return Preconditions.checkNotNullFromProvides(module.provideUseCases(getAccount, patchAccount));
  }
}
