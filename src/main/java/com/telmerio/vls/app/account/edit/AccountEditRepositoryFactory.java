package com.telmerio.vls.app.account.edit;

import app.accounts.GetAccount;

import provision.ProvisionChecks;

/**
 * Provides the [GetAccount].
 */

public final class AccountEditRepositoryFactory {
  /**
   * Binds the concrete account getter to its interface and rejects a null result.
   */
  public static GetAccount provideRepository(GetAccount.GetAccountImpl getAccountImpl) {
    return ProvisionChecks.checkNotNull(AccountEditRepositoryModule.INSTANCE.provideGetAccount(getAccountImpl));
  }
}
