/*
 * Turns a SponsoringUseCase into SponsoringUseCases via SponsoringModule.provideUseCases; the
 * provides null check throws rather than returning null.
 */
package com.telmerio.vls.app.sponsoring;

import javax.inject.Provider;

import app.sponsoring.SponsoringUseCase;

import dagger.internal.Preconditions;

public final class SponsoringRepositoryProvider {
  public static SponsoringUseCases provide(SponsoringModule module, SponsoringUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(module.provideUseCases(useCase));
  }
}
