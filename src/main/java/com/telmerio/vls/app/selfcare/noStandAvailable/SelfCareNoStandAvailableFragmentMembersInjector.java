/*
 * Assigns the tracker and presenter directly to the fragment's fields, with no checks;
 * injectTracker fills behavior and injectCallback fills presenter.
 */
package com.telmerio.vls.app.selfcare.noStandAvailable;

import app.behavior.AppBehavior;

import app.selfcare.inject.SelfCarePresenter;

public final class SelfCareNoStandAvailableFragmentMembersInjector {
    public static void injectTracker(SelfCareNoStandAvailableFragment instance, AppBehavior behavior) {
        instance.behavior = behavior;
    }

    public static void injectCallback(SelfCareNoStandAvailableFragment instance, SelfCarePresenter presenter) {
        instance.presenter = presenter;
    }
}
