/*
 * Gives the pay-loading fragment its Hilt wiring on top of LocationTripFragment. Attaching
 * creates, at most once, a ContextWrapper that links the host context to this fragment, then
 * injects through the SelfcarePayLoadingInjector obtained from the generated component.
 * getContext() serves the cached wrapper and returns null only when the fragment is detached and
 * hasBaseContext is false.
 */
package com.telmerio.vls.app.selfcare.pay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import trip2.LocationTripFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sylara.SelfcarePayLoadingInjector;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SelfcarePayLoadingFragmentHilt extends LocationTripFragment {
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SelfcarePayLoadingInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(((SelfcarePayLoadingFragment)UnsafeCasts.unsafeCast(this)));
        }
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            // Runs only while contextWrapper is null, so the first attach fixes both the wrapper
            // and hasBaseContext for the rest of this fragment's lifetime.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Makes a new wrapper on every call around the inflater that super returns, instead of
        // reusing contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Detects a second attach to a different activity: with no cached wrapper the check
        // passes, otherwise the wrapper's activity must be the one passed in.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.inject();
    }
}
