package com.telmerio.vls.di;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.BaseFragment2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's FragmentC, written by hand: one per fragment instance. It implements the fragment
 * injectors that BaseFragment2 lists (each part in its group below).
 */
public final class FragmentComponentImpl extends BaseFragment2 {

    public final SingletonComponentImpl app;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(SingletonComponentImpl app, ActivityComponentImpl activityComponent,
            Fragment fragment) {
        this.app = app;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    // Hilt plumbing

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return ActivityComponentImpl.internalFactoryFactory(app);
    }

    // --- start ---

    @Override
    public void inject(com.telmerio.vls.app.base.BaseFragment baseFragment) {
        StartInjections.injectBaseFragment(app, baseFragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.base.BaseDialogFragment baseDialogFragment) {
        StartInjections.injectBaseDialogFragment(app, baseDialogFragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.navigation.NavigationFragment navigationFragment) {
        StartInjections.injectNavigationFragment(app, navigationFragment);
    }

    // --- data layer ---

    // --- part: map ---

    // --- part: account ---

    // --- part: subscribe ---

    @Override
    public void injectFragment(com.telmerio.vls.app.offers.OffersFragment fragment) {
        SubscribeBindings.injectOffersFragment(this, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.offers.groups.GroupsOffersFragment fragment) {
        SubscribeBindings.injectGroupsOffersFragment(this, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.pay.step.authorization.AuthorizationFragment fragment) {
        SubscribeBindings.injectAuthorizationFragment(this, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.pay.step.flexcheckout.FlexCheckoutFragment fragment) {
        SubscribeBindings.injectFlexCheckoutFragment(this, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment fragment) {
        SubscribeBindings.injectSupplementStepFragment(this, fragment);
    }

    @Override
    public void injectOfferStepFragment(com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment fragment) {
        SubscribeBindings.injectOfferStepFragment(this, fragment);
    }

    @Override
    public void injectDoneStepFragment(com.telmerio.vls.app.subscribe.step.done.DoneStepFragment fragment) {
        SubscribeBindings.injectDoneStepFragment(this, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment fragment) {
        SubscribeBindings.injectPaymentStepFragment(this, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.subscriptions.SubscriptionsFragment fragment) {
        SubscribeBindings.injectSubscriptionsFragment(this, fragment);
    }

    @Override
    public void injectBadgeNumberStepFragment(com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment fragment) {
        SubscribeBindings.injectBadgeNumberStepFragment(this, fragment);
    }

    @Override
    public void injectBadgeStepFragment(com.telmerio.vls.app.subscribe.step.badge.BadgeStepFragment fragment) {
        SubscribeBindings.injectBadgeStepFragment(this, fragment);
    }

    @Override
    public void injectDeliveryStepFragment(com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepFragment fragment) {
        SubscribeBindings.injectDeliveryStepFragment(this, fragment);
    }

    // --- part: payments ---

    // --- part: self-care ---

    // --- part: content ---
}
