package com.telmerio.vls.app.trips.details;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import gardevik.RewardsConfigurationUseCase;
import gardevik.TripItemUseCase;

/**
 * Joins the trip item and rewards configuration use cases into one TripUseCases.
 */
public final class CombinedUseCaseFactory {
  public static TripUseCases provideCombinedUseCase(
      TripModule instance,
      TripItemUseCase tripItemUseCase,
      RewardsConfigurationUseCase rewardsConfigurationUseCase) {
    // Both use cases go to the module together, and the combined result passes through Preconditions.d.
    return Preconditions.checkNotNullFromProvides(instance.provideUseCases(tripItemUseCase, rewardsConfigurationUseCase));
  }
}
