package com.telmerio.vls.app.sponsoring;

import javax.inject.Provider;

import provisions.ProvidedInstances;

/**
 * Supplies the presenter contract by binding the concrete presenter through the module.
 */
public final class SponsoringPresenterProvider implements Provider {
  public static SponsoringPresenterContract provide(SponsoringModule module,
      SponsoringPresenter presenter) {
    return ProvidedInstances.create(module.bindPresenter(presenter));
  }
}
