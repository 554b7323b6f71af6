package com.telmerio.vls.app.account.delete;

import app.account.lookup.AccountByEmailUseCase;

import provision.ProvisionChecks;

/**
 * Provides the [AccountByEmailUseCase].
 */

public final class DeleteAccountRepositoryFactory {
  /**
   * Binds the concrete email lookup to its interface through the binding object and rejects a null
   * result.
   */
  public static AccountByEmailUseCase provideRepository(
      AccountByEmailUseCase.AccountByEmailUseCaseImpl getAccountByEmailUseCaseImpl) {
    return ProvisionChecks.checkNotNull(DeleteAccountUseCaseBinding.INSTANCE.bindDeleteAccount(getAccountByEmailUseCaseImpl));
  }
}
