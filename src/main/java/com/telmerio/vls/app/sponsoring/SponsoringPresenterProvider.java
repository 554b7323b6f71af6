/*
 * Exposes a SponsoringPresenter as SponsoringPresenterContract through
 * SponsoringModule.bindPresenter, throwing if the module returns null.
 */
package com.telmerio.vls.app.sponsoring;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SponsoringPresenterProvider {
  public static SponsoringPresenterContract provide(SponsoringModule module,
      SponsoringPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.bindPresenter(presenter));
  }
}
