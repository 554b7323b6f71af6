package com.telmerio.vls.app.sponsoring;

import javax.inject.Provider;

import app.sponsoring.SponsoringUseCase;

import provisions.ProvidedInstances;

/**
 * Builds the sponsoring use-case holder from the single use case the module receives.
 */
public final class SponsoringRepositoryProvider implements Provider {
  public static SponsoringUseCases provide(SponsoringModule module, SponsoringUseCase useCase) {
    return ProvidedInstances.create(module.provideUseCases(useCase));
  }
}
