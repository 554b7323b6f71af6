package com.telmerio.vls.app.account.edit;

import provision.ProvisionChecks;

/**
 * Provides the [AccountEditPresenterContract].
 */

public final class AccountEditPresenterFactory {
  /**
   * Exposes the presenter as its contract through the module and rejects a null binding.
   */
  public static AccountEditPresenterContract providePresenter(AccountEditModule module,
      AccountEditPresenter accountEditPresenter) {
    return ProvisionChecks.checkNotNull(module.bindPresenter(accountEditPresenter));
  }
}
