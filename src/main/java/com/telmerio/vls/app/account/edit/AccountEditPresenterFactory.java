/*
 * Exposes the AccountEditPresenter as an AccountEditPresenterContract through the module's
 * bindPresenter, and throws a NullPointerException when that returns null.
 */
package com.telmerio.vls.app.account.edit;

import dagger.internal.Preconditions;

/**
 * Provides the [AccountEditPresenterContract].
 */

public final class AccountEditPresenterFactory {
  public static AccountEditPresenterContract providePresenter(AccountEditModule module,
      AccountEditPresenter accountEditPresenter) {
    return Preconditions.checkNotNullFromProvides(module.bindPresenter(accountEditPresenter));
  }
}
