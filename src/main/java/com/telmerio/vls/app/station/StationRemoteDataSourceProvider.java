/*
 * Returns AccountProvider.AccountProviderImpl as an AccountProvider via
 * StationBindingModule.INSTANCE.provideLoadData, with no module argument; a null result throws.
 */
package com.telmerio.vls.app.station;

import javax.inject.Provider;

import app.dallelio.AccountProvider;

import dagger.internal.Preconditions;

public final class StationRemoteDataSourceProvider {
  public static AccountProvider provide(AccountProvider.AccountProviderImpl useCaseImpl) {
    return Preconditions.checkNotNullFromProvides(StationBindingModule.INSTANCE.provideLoadData(useCaseImpl));
  }
}
