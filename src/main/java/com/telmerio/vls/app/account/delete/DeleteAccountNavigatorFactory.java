package com.telmerio.vls.app.account.delete;

import provision.ProvisionChecks;

/**
 * Provides the {@link DeleteAccountView}.
 */

public final class DeleteAccountNavigatorFactory {
  /**
   * Exposes the activity as the view through the module and rejects a null binding.
   */
  public static DeleteAccountView provideNavigator(DeleteAccountModule module,
      DeleteAccountActivity deleteAccountActivity) {
    return ProvisionChecks.checkNotNull(module.bindView(deleteAccountActivity));
  }
}
