/*
 * Gives each fragment its injection entry points: every override forwards the fragment to a static
 * helper in a part's binding class, and that helper builds the fragment's collaborators and sets
 * them on it. The component keeps three references fixed at construction: the app-wide singleton
 * component, the hosting activity's component and the fragment. It holds no other state. Helpers
 * that need the host activity are passed this component itself, while those that need only
 * app-wide singletons are passed app. The e-mail and news-detail content helpers get the activity
 * as a separate argument. Nothing is cached in this class.
 */
package com.telmerio.vls.di;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.FragmentComponentBase;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's FragmentC, written by hand: one per fragment instance. It implements the fragment
 * injectors that FragmentComponentBase lists (each part in its group below).
 */
public final class FragmentComponentImpl extends FragmentComponentBase {

    /**
     * App-wide singleton component; it is handed on to every helper, either directly or through
     * this component, and it is where they read shared services from.
     */
    public final SingletonComponentImpl app;
    /**
     * Component of the activity hosting the fragment. Helpers that receive this component read the
     * host activity through it, and two content injections below take its activity directly.
     */
    public final ActivityComponentImpl activityComponent;
    /**
     * The fragment instance this component was created for, fixed for the component's lifetime.
     */
    public final Fragment fragment;

    /**
     * All three references are stored as given, with no null checks. A null app or
     * activityComponent only shows up later, when an inject method or a helper dereferences it.
     */
    public FragmentComponentImpl(SingletonComponentImpl app, ActivityComponentImpl activityComponent,
            Fragment fragment) {
        this.app = app;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    // Hilt plumbing

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Built from the singleton component alone through ActivityComponentImpl's static helper;
        // neither the activity nor the fragment takes part, so the result depends only on app.
        return ActivityComponentImpl.internalFactoryFactory(app);
    }

    // --- start ---

    @Override
    public void inject(com.telmerio.vls.app.base.BaseFragment baseFragment) {
        // The start group's injections need only app-wide singletons, so they are given app rather
        // than this component.
        StartInjections.injectBaseFragment(app, baseFragment);
    }

    /**
     * Dialog fragments go through the same singleton-only start helpers as plain fragments.
     */
    @Override
    public void inject(com.telmerio.vls.app.base.BaseDialogFragment baseDialogFragment) {
        StartInjections.injectBaseDialogFragment(app, baseDialogFragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.navigation.NavigationFragment navigationFragment) {
        // The navigation fragment is also injected from app alone.
        StartInjections.injectNavigationFragment(app, navigationFragment);
    }

    // --- data layer ---

    // --- part: map ---

    @Override
    public void injectFragment(com.telmerio.vls.app.itinerary.ItineraryFragment fragment) {
        // Map-part helpers take this component because they read the host activity from
        // activityComponent. The itinerary helper casts that activity to ItineraryActivity, so
        // this fragment must be hosted there.
        MapPartBindings.injectItineraryFragment(this, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.map.MapFragment fragment) {
        // The main map screen: the helper first runs the shared map-fragment injection, then
        // builds the map presenter and its use cases.
        MapScreenBindings.injectMapFragment(this, fragment);
    }

    // part: guidance (map): the turn-by-turn guidance (di/GuidanceBindings)

    @Override
    public void injectFragment(com.telmerio.vls.app.itinerary.guidance.ItineraryGuidanceFragment fragment) {
        // Guidance reads the departure and arrival items from the host activity's intent, which is
        // why it needs this component and not only app.
        GuidanceBindings.injectItineraryGuidanceFragment(this, fragment);
    }

    // --- part: account ---

    // the sign-up steps and the sponsor welcome screen (di/AccountBindings)

    @Override
    public void injectFragment(com.telmerio.vls.app.signup.step.email.SignUpEmailFragment fragment) {
        // Account helpers build from app-wide singletons only. Method names vary across this class
        // (inject, injectFragment, injectInto, inject…Fragment) because each is an override of the
        // name declared in FragmentComponentBase, so renaming one means renaming it there too.
        AccountBindings.injectSignUpEmailFragment(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.signup.step.password.SignUpPasswordFragment fragment) {
        AccountBindings.injectSignUpPasswordFragment(app, fragment);
    }

    @Override
    public void injectInto(com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment fragment) {
        AccountBindings.injectSameEmailFragment(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.signup.step.SignUpDoneFragment fragment) {
        AccountBindings.injectSignUpDoneFragment(app, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.sponsoring.SponsoringFragment fragment) {
        // The same fragment object fills two of the helper's parameters.
        AccountBindings.injectSponsoringFragment(app, fragment, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepFragment fragment) {
        AccountBindings.injectPhoneNumberStepFragment(app, fragment);
    }

    @Override
    public void injectPersonalIdentifierStepFragment(com.telmerio.vls.app.account.complete.step.personalIdentifier.PersonalIdentifierStepFragment fragment) {
        AccountBindings.injectPersonalIdentifierStepFragment(app, fragment);
    }

    // the account home and the screens it opens (di/AccountHomeBindings)

    @Override
    public void inject(com.telmerio.vls.app.account.dialog.preferences.PreferencesDialog preferencesDialog) {
        // The account home group also takes app only; the preferences dialog is injected through
        // this fragment component like the fragments around it.
        AccountHomeBindings.injectPreferencesDialog(app, preferencesDialog);
    }

    @Override
    public void injectInviteFriendFragment(com.telmerio.vls.app.reward.invite.InviteFriendFragment inviteFriendFragment) {
        // Invite and sponsorship screens sit in the account home group, so they use
        // AccountHomeBindings rather than AccountBindings.
        AccountHomeBindings.injectInviteFriendFragment(app, inviteFriendFragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.account.sponsorship.SponsorshipFragment sponsorshipFragment) {
        AccountHomeBindings.injectSponsorshipFragment(app, sponsorshipFragment);
    }

    @Override
    public void injectAccountFragment(com.telmerio.vls.app.account.AccountFragment accountFragment) {
        AccountHomeBindings.injectAccountFragment(app, accountFragment);
    }

    // --- part: subscribe ---

    @Override
    public void injectFragment(com.telmerio.vls.app.offers.OffersFragment fragment) {
        // Subscribe-part helpers take this component, which gives them the host activity as well
        // as app.
        SubscribeBindings.injectOffersFragment(this, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.offers.groups.GroupsOffersFragment fragment) {
        SubscribeBindings.injectGroupsOffersFragment(this, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.offers.cgau.CgauFragment fragment) {
        // CgauFragment is bound by CgauBindings rather than SubscribeBindings, even though it sits
        // in this group.
        CgauBindings.injectCgauFragment(this, fragment);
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
        // Each subscribe step fragment has its own helper, all in SubscribeBindings and all given
        // this component.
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

    @Override
    public void inject(com.telmerio.vls.app.subscribe.step.shops.ShopsStepFragment fragment) {
        SubscribeBindings.injectShopsStepFragment(this, fragment);
    }

    @Override
    public void injectParkStepFragment(com.telmerio.vls.app.subscribe.step.park.ParkStepFragment fragment) {
        SubscribeBindings.injectParkStepFragment(this, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.subscribe.step.proofs.DraraVexFragment fragment) {
        SubscribeBindings.injectDraraVexFragment(this, fragment);
    }

    @Override
    public void injectDeliveryAddressStepFragment(com.telmerio.vls.app.subscribe.step.deliveryAddress.DeliveryAddressStepFragment fragment) {
        SubscribeBindings.injectDeliveryAddressStepFragment(this, fragment);
    }

    // --- part: payments ---

    @Override
    public void injectPaymentsFragment(com.telmerio.vls.app.payments.PaymentsFragment fragment) {
        // Payments-part helpers take this component too. That includes the two dialogs below,
        // which reach the same helper class through injectDialog overloads.
        PaymentsBindings.injectPaymentsFragment(this, fragment);
    }

    @Override
    public void injectTripsFragment(com.telmerio.vls.app.trips.TripsFragment fragment) {
        PaymentsBindings.injectTripsFragment(this, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.gartemex.GarteMexFragment fragment) {
        PaymentsBindings.injectGarteMexFragment(this, fragment);
    }

    @Override
    public void injectDialog(com.telmerio.vls.app.trips.end.TripEndDialog dialog) {
        PaymentsBindings.injectTripEndDialog(this, dialog);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.trips.defects.TripDefectsFragment fragment) {
        PaymentsBindings.injectTripDefectsFragment(this, fragment);
    }

    @Override
    public void injectDialog(tripdefects.TripDefectsDialog dialog) {
        // TripDefectsDialog comes from the tripdefects package; the overload picked by the
        // compiler depends on this parameter type.
        PaymentsBindings.injectTripDefectsDialog(this, dialog);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.park.ParkFragment fragment) {
        PaymentsBindings.injectParkFragment(this, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.cab.CABFragment fragment) {
        PaymentsBindings.injectCABFragment(this, fragment);
    }

    // --- part: self-care ---

    @Override
    public void injectFragment(com.telmerio.vls.app.selfcare.list.SelfCareListFragment fragment) {
        // Self-care helpers need only app-wide singletons, so every injection in this group is
        // given app.
        SelfCareBindings.injectSelfCareListFragment(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment fragment) {
        // The common final screen lives in the base package but is bound by the self-care helper
        // class.
        SelfCareBindings.injectFinalScreen(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment fragment) {
        SelfCareBindings.injectAmountDisagree(app, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.selfcare.paymentProof.SelfCarePaymentProofFragment fragment) {
        SelfCareBindings.injectPaymentProof(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.selfcare.changeSupport.SelfCareChangeSupportFragment fragment) {
        SelfCareBindings.injectChangeSupport(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.selfcare.subscription.terminate.SelfCareSubscriptionTerminateListFragment fragment) {
        SelfCareBindings.injectTerminateList(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.selfcare.subscription.renew.SelfCareRendaVikListFragment fragment) {
        SelfCareBindings.injectRenewList(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.selfcare.unsubscribe.SelfCareUnsubscribeFragment fragment) {
        SelfCareBindings.injectUnsubscribe(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.selfcare.subscription.proof.SelfCareCytaNiaFragment fragment) {
        SelfCareBindings.injectSubscriptionProof(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment fragment) {
        SelfCareBindings.injectAmountDisagreeDetail(app, fragment);
    }

    @Override
    public void injectTerminateCommentFragment(com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment fragment) {
        SelfCareBindings.injectTerminateComment(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.selfcare.stolenbike.SelfCareStolenBikeFragment fragment) {
        SelfCareBindings.injectStolenBike(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositFragment fragment) {
        SelfCareBindings.injectDeposit(app, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.selfcare.stolenbike.deposit.attachment.SelfCareDepositAttachmentFragment fragment) {
        SelfCareBindings.injectDepositAttachment(app, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.selfcare.pay.SelfcarePayLoadingFragment fragment) {
        SelfCareBindings.injectPayLoading(app, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment fragment) {
        SelfCareBindings.injectAmountDisagreeModify(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.selfcare.subscription.renew.detail.SelfCareRendaVikDetailFragment fragment) {
        SelfCareBindings.injectRenewDetail(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.selfcare.evmeLia.SelfCareEvmeLiaBaseFragment fragment) {
        SelfCareBindings.injectDefectBike(app, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.selfcare.noStandAvailable.SelfCareNoStandAvailableFragment fragment) {
        SelfCareBindings.injectNoStand(app, fragment);
    }

    @Override
    public void injectInto(com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment fragment) {
        SelfCareBindings.injectChangeSupportDetail(app, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationFragment fragment) {
        SelfCareBindings.injectReturnedBike(app, fragment);
    }

    // --- part: content ---

    @Override
    public void injectFragment(com.telmerio.vls.app.contactus.ContactUsFragment fragment) {
        // Content helpers mostly take app only.
        ContentBindings.injectContactUsFragment(app, fragment);
    }

    @Override
    public void injectEmailSendFragment(com.telmerio.vls.app.reclamation.EmailSendFragment fragment) {
        // E-mail sending also receives the host activity, read from the activity component when
        // this method runs.
        ContentBindings.injectEmailSendFragment(app, activityComponent.activity, fragment);
    }

    @Override
    public void injectInto(app.contents.ContentsDialogFragment target) {
        // The contents dialog comes from the app.contents package and is reached through an
        // injectInto override.
        ContentBindings.injectContentsDialog(app, target);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.statistics.StatisticsFragment fragment) {
        ContentBindings.injectStatisticsFragment(app, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.news.details.NewsDetailFragment fragment) {
        // News details likewise gets the host activity as a separate argument.
        ContentBindings.injectNewsDetailFragment(app, activityComponent.activity, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.news.NewsFragment fragment) {
        ContentBindings.injectNewsFragment(app, fragment);
    }

    @Override
    public void injectFragment(com.telmerio.vls.app.faqs.FaqsFragment fragment) {
        ContentBindings.injectFaqsFragment(app, fragment);
    }
}
