/*
 * Gets the SponsoringView for a fragment from SponsoringModule.provideView, throwing if the module
 * returns null.
 */
package com.telmerio.vls.app.sponsoring;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SponsoringFragmentDependencyProvider {
  public static SponsoringView provide(SponsoringModule module, SponsoringFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}
