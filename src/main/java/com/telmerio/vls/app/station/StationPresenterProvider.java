package com.telmerio.vls.app.station;

import javax.inject.Provider;

import provisions.ProvidedInstances;

/**
 * Exposes the station presenter as the contract type through the module.
 */
public final class StationPresenterProvider implements Provider {
  public static StationContract provide(StationModule module, StationPresenter presenter) {
    return ProvidedInstances.create(module.providePresenter(presenter));
  }
}
