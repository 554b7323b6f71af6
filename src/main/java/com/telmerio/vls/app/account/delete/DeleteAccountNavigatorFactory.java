/*
 * Gets the DeleteAccountView by passing the activity to the module's bindView;
 * checkNotNullFromProvides throws a NullPointerException if bindView returns null.
 */
package com.telmerio.vls.app.account.delete;

import dagger.internal.Preconditions;

/**
 * Provides the {@link DeleteAccountView}.
 */

public final class DeleteAccountNavigatorFactory {
  public static DeleteAccountView provideNavigator(DeleteAccountModule module,
      DeleteAccountActivity deleteAccountActivity) {
    return Preconditions.checkNotNullFromProvides(module.bindView(deleteAccountActivity));
  }
}
