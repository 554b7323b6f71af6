/*
 * Exposes GetAccountImpl as a GetAccount through the singleton AccountEditRepositoryModule's
 * provideGetAccount; a null result makes checkNotNullFromProvides throw a NullPointerException.
 */
package com.telmerio.vls.app.account.edit;

import app.accounts.GetAccount;

import dagger.internal.Preconditions;

/**
 * Provides the [GetAccount].
 */

public final class AccountEditRepositoryFactory {
  public static GetAccount provideRepository(GetAccount.GetAccountImpl getAccountImpl) {
    return Preconditions.checkNotNullFromProvides(AccountEditRepositoryModule.INSTANCE.provideGetAccount(getAccountImpl));
  }
}
