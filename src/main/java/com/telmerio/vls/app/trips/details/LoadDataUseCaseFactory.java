package com.telmerio.vls.app.trips.details;

import com.telmerio.cyclocity.vls.domain.trips.details.usecase.impl.LoadDataUseCaseImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import gardevik.TripItemUseCase;

/**
 * Supplies the trip item use case by delegating to TripModule.
 */
public final class LoadDataUseCaseFactory {
  public static TripItemUseCase provideLoadDataUseCase(TripModule instance,
      LoadDataUseCaseImpl implementation) {
    // The module's result goes through Preconditions.d before it is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadData(implementation));
  }
}
