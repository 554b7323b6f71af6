/*
 * Provides AlveLio from SubscribeDataModule.INSTANCE.provideUserChoices and takes no dependencies,
 * so get() and the static method are interchangeable. A null result throws NullPointerException.
 */
package com.telmerio.vls.app.subscribe;

import alvelio.AlveLio;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OffersConfigProvider implements Provider<AlveLio> {
  @Override
  public AlveLio get() {
    return provideOffersConfig();
  }

  public static AlveLio provideOffersConfig() {
    return Preconditions.checkNotNullFromProvides(SubscribeDataModule.INSTANCE.provideUserChoices());
  }
}
