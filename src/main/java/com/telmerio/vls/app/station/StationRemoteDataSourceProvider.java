package com.telmerio.vls.app.station;

import javax.inject.Provider;

import app.dallelio.AccountProvider;

import provisions.ProvidedInstances;

/**
 * Supplies the account provider from its implementation through the module singleton.
 */
public final class StationRemoteDataSourceProvider implements Provider {
  public static AccountProvider provide(AccountProvider.AccountProviderImpl useCaseImpl) {
    return ProvidedInstances.create(DalleLioModule.INSTANCE.provideLoadData(useCaseImpl));
  }
}
