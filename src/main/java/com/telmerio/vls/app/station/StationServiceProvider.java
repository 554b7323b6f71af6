/*
 * Gets a BookingUseCase from StationModule.provideBookBike given
 * BookingUseCase.BookingUseCaseImpl, rejecting null with the provides null check.
 */
package com.telmerio.vls.app.station;

import javax.inject.Provider;

import app.dallelio.BookingUseCase;

import dagger.internal.Preconditions;

public final class StationServiceProvider {
  public static BookingUseCase provide(StationModule module, BookingUseCase.BookingUseCaseImpl useCaseImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideBookBike(useCaseImpl));
  }
}
