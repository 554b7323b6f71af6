/*
 * Exposes a DeleteAccountPresenter as a DeleteAccountContract through the module's bindPresenter,
 * and throws a NullPointerException if that returns null.
 */
package com.telmerio.vls.app.account.delete;

import dagger.internal.Preconditions;

/**
 * Provides the {@link DeleteAccountContract}.
 */

public final class DeleteAccountPresenterFactory {
  public static DeleteAccountContract providePresenter(
      DeleteAccountModule module, DeleteAccountPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.bindPresenter(presenter));
  }
}
