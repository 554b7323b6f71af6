package com.telmerio.vls.app.trips.details;

import javax.inject.Provider;

import app.rewards.RewardsConfigQueryImpl;

import dagger.internal.Preconditions;

import gardevik.RewardsConfigurationUseCase;

/**
 * Supplies the rewards configuration use case by delegating to TripModule.
 */
public final class SecondaryUseCaseFactory {
  public static RewardsConfigurationUseCase provideSecondaryUseCase(TripModule instance,
      RewardsConfigQueryImpl implementation) {
    // The module's result goes through Preconditions.d before it is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadRewardConfigurations(implementation));
  }
}
