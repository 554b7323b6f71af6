/*
 * Exposes AccountByEmailUseCaseImpl as an AccountByEmailUseCase through the singleton
 * DeleteAccountUseCaseBinding's bindDeleteAccount. checkNotNullFromProvides throws a
 * NullPointerException if the binding returns null.
 */
package com.telmerio.vls.app.account.delete;

import app.account.lookup.AccountByEmailUseCase;

import dagger.internal.Preconditions;

/**
 * Provides the [AccountByEmailUseCase].
 */

public final class DeleteAccountRepositoryFactory {
  public static AccountByEmailUseCase provideRepository(
      AccountByEmailUseCase.AccountByEmailUseCaseImpl getAccountByEmailUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(DeleteAccountUseCaseBinding.INSTANCE.bindDeleteAccount(getAccountByEmailUseCaseImpl));
  }
}
