/*
 * Reads an Offer through SubscribeModule.provideOffer, using the SubscribeBaseActivity obtained
 * from the activity provider. Each get() fetches the activity again, and a null Offer throws
 * NullPointerException.
 */
package com.telmerio.vls.app.subscribe;

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OfferProvider implements Provider<Offer> {
  private final SubscribeModule module;

  private final Provider<SubscribeBaseActivity> activityProvider;

  public OfferProvider(SubscribeModule module,
      Provider<SubscribeBaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Offer get() {
    return provideOffer(module, activityProvider.get());
  }

  /**
   * Usable directly when the activity is already in hand.
   */
  public static Offer provideOffer(SubscribeModule instance, SubscribeBaseActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideOffer(activity));
  }
}
