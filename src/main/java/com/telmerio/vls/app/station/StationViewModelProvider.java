/*
 * Gathers seven dependencies (AccountForm, AccountProvider, DalleLio, BookmarkUseCase,
 * ReleaseBike, BookingUseCase and OfferQuery) and passes them in that order to
 * StationModule.provideDependencies, returning the StationUseCases it builds. A null result throws
 * from the provides null check rather than reaching the caller.
 */
package com.telmerio.vls.app.station;

import javax.inject.Provider;

import account4.AccountForm;
import offer.OfferQuery;
import app.dallelio.AccountProvider;
import app.dallelio.BookingUseCase;
import app.dallelio.BookmarkUseCase;
import app.dallelio.ReleaseBike;
import app.dallelio.DalleLio;

import dagger.internal.Preconditions;

public final class StationViewModelProvider {
  public static StationUseCases provide(StationModule module, AccountForm accountForm,
      AccountProvider accountProvider, DalleLio dalleLio, BookmarkUseCase bookmarkUseCase,
      ReleaseBike releaseBike, BookingUseCase bookingUseCase, OfferQuery offerQuery) {
    return Preconditions.checkNotNullFromProvides(module.provideDependencies(accountForm, accountProvider, dalleLio, bookmarkUseCase, releaseBike, bookingUseCase, offerQuery));
  }
}
