/*
 * Static setters that write a CampaignService, a SubscribeContract and an AlveLio into
 * SubscribeActivity's package-visible fields exactly as given, with no null checks and no ordering
 * between them.
 */
package com.telmerio.vls.app.subscribe;

import app.service.CampaignService;
import alvelio.AlveLio;

public final class SubscribeActivityMembersInjector {
  public static void injectNavigator(SubscribeActivity instance, CampaignService navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(SubscribeActivity instance, SubscribeContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectOffersConfig(SubscribeActivity instance,
      AlveLio offersConfig) {
    instance.offersConfig = offersConfig;
  }
}
