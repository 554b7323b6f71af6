package com.telmerio.vls.app.trips.details;

import com.telmerio.cyclocity.vls.domain.trips.details.usecase.impl.LoadDataUseCaseImpl;

import javax.inject.Provider;

import tm.b_2;

import gardevik.TripItemUseCase;

/**
 * Supplies the trip item use case by delegating to TripModule.
 */
public final class LoadDataUseCaseFactory implements Provider {
  public static TripItemUseCase provideLoadDataUseCase(TripModule instance,
      LoadDataUseCaseImpl implementation) {
    // The module's result goes through b_2.d before it is handed out.
    return b_2.d(instance.provideLoadData(implementation));
  }
}
