package com.telmerio.vls.app.sponsoring;

import javax.inject.Provider;

import provisions.ProvidedInstances;

/**
 * Exposes the fragment itself as the sponsoring view through the module.
 */
public final class SponsoringFragmentDependencyProvider implements Provider {
  public static SponsoringView provide(SponsoringModule module, SponsoringFragment fragment) {
    return ProvidedInstances.create(module.provideView(fragment));
  }
}
