/*
 * Exposes PatchAccountImpl as a PatchAccountUseCase through the singleton
 * AccountEditRepositoryModule's providePatchAccount; checkNotNullFromProvides throws a
 * NullPointerException on a null result.
 */
package com.telmerio.vls.app.account.edit;

import app.accounts.PatchAccountUseCase;

import dagger.internal.Preconditions;

/**
 * Provides the [PatchAccountUseCase].
 */

public final class AccountEditDataSourceFactory {
  public static PatchAccountUseCase provideDataSource(PatchAccountUseCase.PatchAccountImpl patchAccountImpl) {
    return Preconditions.checkNotNullFromProvides(AccountEditRepositoryModule.INSTANCE.providePatchAccount(patchAccountImpl));
  }
}
