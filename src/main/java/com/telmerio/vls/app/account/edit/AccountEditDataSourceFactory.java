package com.telmerio.vls.app.account.edit;

import app.accounts.PatchAccount2;

import dagger.internal.Preconditions;

/**
 * Provides the [PatchAccount2].
 */

public final class AccountEditDataSourceFactory {
  /**
   * Binds the concrete account patcher to its interface and rejects a null result.
   */
  public static PatchAccount2 provideDataSource(PatchAccount2.PatchAccountImpl patchAccountImpl) {
    return Preconditions.checkNotNullFromProvides(AccountEditRepositoryModule.INSTANCE.providePatchAccount(patchAccountImpl));
  }
}
