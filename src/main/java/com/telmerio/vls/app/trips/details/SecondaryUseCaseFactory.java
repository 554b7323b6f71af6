package com.telmerio.vls.app.trips.details;

import javax.inject.Provider;

import app.rewards.RewardsConfigQueryImpl;

import tm.b_2;

import gardevik.RewardsConfigurationUseCase;

/**
 * Supplies the rewards configuration use case by delegating to TripModule.
 */
public final class SecondaryUseCaseFactory implements Provider {
  public static RewardsConfigurationUseCase provideSecondaryUseCase(TripModule instance,
      RewardsConfigQueryImpl implementation) {
    // The module's result goes through b_2.d before it is handed out.
    return b_2.d(instance.provideLoadRewardConfigurations(implementation));
  }
}
