/*
 * Gets the AccountEditView by passing the activity to the module's bindView;
 * checkNotNullFromProvides throws a NullPointerException if bindView returns null.
 */
package com.telmerio.vls.app.account.edit;

import dagger.internal.Preconditions;

/**
 * Provides the [AccountEditView].
 */

public final class AccountEditNavigatorFactory {
  public static AccountEditView provideNavigator(AccountEditModule module,
      AccountEditActivity accountEditActivity) {
    return Preconditions.checkNotNullFromProvides(module.bindView(accountEditActivity));
  }
}
