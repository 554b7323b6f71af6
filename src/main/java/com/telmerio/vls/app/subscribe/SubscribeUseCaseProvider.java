/*
 * Builds an OfferSupplementUseCase from a StationItemsUseCaseImpl via
 * SubscribeDataModule.INSTANCE.provideRepository. get() reads the station items use case from its
 * provider at call time and hands it to the static method. A null from the module throws
 * NullPointerException instead of reaching the dependent.
 */
package com.telmerio.vls.app.subscribe;

import app.offers2.OfferSupplementUseCase;
import app.stations.query.StationItemsUseCaseImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SubscribeUseCaseProvider implements Provider<OfferSupplementUseCase> {
  private final Provider<StationItemsUseCaseImpl> stationItemsUseCaseProvider;

  public SubscribeUseCaseProvider(
      Provider<StationItemsUseCaseImpl> stationItemsUseCaseProvider) {
    this.stationItemsUseCaseProvider = stationItemsUseCaseProvider;
  }

  @Override
  public OfferSupplementUseCase get() {
    return provideSubscribeUseCase(stationItemsUseCaseProvider.get());
  }

  public static OfferSupplementUseCase provideSubscribeUseCase(StationItemsUseCaseImpl stationItemsUseCase) {
    return Preconditions.checkNotNullFromProvides(SubscribeDataModule.INSTANCE.provideRepository(stationItemsUseCase));
  }
}
