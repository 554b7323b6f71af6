/*
 * Hands SponsoringDocumentsUseCaseImpl to SponsoringModule.bindLoadSponsoring and returns the
 * result typed as SponsoringUseCase, throwing a NullPointerException if the module gives null.
 */
package com.telmerio.vls.app.sponsoring;

import javax.inject.Provider;

import sponsoring.documents.SponsoringDocumentsUseCaseImpl;

import app.sponsoring.SponsoringUseCase;

import dagger.internal.Preconditions;

public final class SponsoringUseCaseProvider {
  public static SponsoringUseCase provide(SponsoringModule module,
      SponsoringDocumentsUseCaseImpl useCaseImpl) {
    return Preconditions.checkNotNullFromProvides(module.bindLoadSponsoring(useCaseImpl));
  }
}
