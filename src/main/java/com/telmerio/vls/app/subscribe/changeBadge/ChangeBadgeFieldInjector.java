package com.telmerio.vls.app.subscribe.changeBadge;

import com.telmerio.vls.app.subscribe.SubscribeContract;

import alvelio.AlveLio;

import app.service.CampaignService;

/**
 * The injector helper for the {@link ChangeBadgeActivity}.
 */
public final class ChangeBadgeFieldInjector {

    /**
     * Writes straight into the activity's package-private field; no null check, so a null
     * presenter is stored as is.
     */
    public static void injectPresenter(ChangeBadgeActivity activity, SubscribeContract presenter) {
        activity.subscribeContract = presenter;
    }

    /**
     * Stores the given AlveLio as the activity's alveLio field, replacing any
     * earlier value.
     */
    public static void injectFactory(ChangeBadgeActivity activity, AlveLio factory) {
        activity.alveLio = factory;
    }

    /**
     * Stores the given CampaignService as the activity's campaignService field, replacing any
     * earlier value.
     */
    public static void injectNavigator(ChangeBadgeActivity activity, CampaignService navigator) {
        activity.campaignService = navigator;
    }
}
