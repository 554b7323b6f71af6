package com.telmerio.vls.app.account.edit;

import app.accounts.GetAccount;
import app.accounts.PatchAccount2;

import provision.ProvisionChecks;

/**
 * Provides the [AccountEditUseCases].
 */

public final class AccountEditUseCaseFactory {
  /**
   * Combines the account read and patch operations into use cases and rejects a null result.
   */
  public static AccountEditUseCases provideUseCase(AccountEditModule module,
      GetAccount getAccount, PatchAccount2 patchAccount) {
    return ProvisionChecks.checkNotNull(module.provideUseCases(getAccount, patchAccount));
  }
}
