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

    // --- data layer ---

    // --- part: map ---

    // --- part: account ---

    // --- part: subscribe ---

    // --- part: payments ---

    // --- part: self-care ---

    @Override
    public void injectFragment(com.telmerio.vls.app.selfcare.list.SelfCareListFragment fragment) {
        SelfCareBindings.injectSelfCareListFragment(app, fragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment fragment) {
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

    // --- part: content ---
}
