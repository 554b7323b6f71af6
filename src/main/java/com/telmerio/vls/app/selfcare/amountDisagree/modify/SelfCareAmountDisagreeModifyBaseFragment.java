/*
 * Hooks the amount-disagree modify screen into its dependency component and adds helpers for the
 * host activity and progress display. On attach the host context is wrapped once. Then inject has
 * the component, cast to SelfCareAmountDisagreeModifyFragmentInjector, fill this fragment as a
 * SelfCareAmountDisagreeModifyFragment through injectFragment. onCreate then calls readArguments,
 * so argument reading sees the injected members. The contextWrapper and hasBaseContext fields tie
 * initializeContext, getContext and both onAttach overloads together.
 */
package com.telmerio.vls.app.selfcare.amountDisagree.modify;

import selfcare.SelfCareAmountDisagreeModifyFragmentInjector;
import trip2.LocationTripFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the amount-disagree modify screen, injected once on first attach; reads its arguments in onCreate.
 */
public abstract class SelfCareAmountDisagreeModifyBaseFragment extends LocationTripFragment {
    /**
     * Only ever goes from false to true, so of the two attach overloads only the first injects.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;

    @Override
    protected void inject() {
        // The flag keeps repeat attach calls from injecting again.
        if (!injected) {
            injected = true;
            ((SelfCareAmountDisagreeModifyFragmentInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(((SelfCareAmountDisagreeModifyFragment)UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Reads the screen's arguments (the sale, the kind of change); runs in onCreate, once the
     * arguments are set and before the view is made.
     */
    protected void readArguments() {
    }

    /** The activity the screen is shown in (its dialogs and adapters use it). */
    protected Activity requireHostActivity() {
        // requireActivity throws IllegalStateException when the fragment has no activity, so
        // callers must be attached.
        return requireActivity();
    }

    /** The screen's progress while the case is sent: the base screen's loading. */
    public void showProgress() {
        showLoading();
    }

    /**
     * Ends what showProgress started, through the base screen's hideLoading.
     */
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and, by the fragment lifecycle, after onAttach has injected.
        readArguments();
    }

    /**
     * The first attached context is wrapped once and reused.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the isFragmentGetContextFixDisabled answer at the first wrapping; later
            // attaches leave it unchanged.
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without an attached context the wrapper is only handed out when hasBaseContext is set
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.initializeContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // The context is wrapped before injection so injected code sees the wrapped context.
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach from a different activity fails here while a wrapper from the first
        // still exists.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.inject();
    }
}
