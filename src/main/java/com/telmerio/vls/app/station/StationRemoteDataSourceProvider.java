package com.telmerio.vls.app.station;

import javax.inject.Provider;

import app.dallelio.AccountProvider;

import dagger.internal.Preconditions;

/**
 * Supplies the account provider from its implementation through the module singleton.
 */
public final class StationRemoteDataSourceProvider implements Provider {
  public static AccountProvider provide(AccountProvider.AccountProviderImpl useCaseImpl) {
    return Preconditions.checkNotNullFromProvides(DalleLioModule.INSTANCE.provideLoadData(useCaseImpl));
  }
}
