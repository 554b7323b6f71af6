package com.telmerio.vls.app.station;

import javax.inject.Provider;

import app.dallelio.BookingUseCase;

import provisions.ProvidedInstances;

/**
 * Supplies the booking use case from its implementation through the module.
 */
public final class StationServiceProvider implements Provider {
  public static BookingUseCase provide(StationModule module, BookingUseCase.BookingUseCaseImpl useCaseImpl) {
    return ProvidedInstances.create(module.provideBookBike(useCaseImpl));
  }
}
