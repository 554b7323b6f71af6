package com.telmerio.vls.app.account.edit;

import provision.ProvisionChecks;

/**
 * Provides the [AccountEditView].
 */

public final class AccountEditNavigatorFactory {
  /**
   * Exposes the activity as the view through the module and rejects a null binding.
   */
  public static AccountEditView provideNavigator(AccountEditModule module,
      AccountEditActivity accountEditActivity) {
    return ProvisionChecks.checkNotNull(module.bindView(accountEditActivity));
  }
}
