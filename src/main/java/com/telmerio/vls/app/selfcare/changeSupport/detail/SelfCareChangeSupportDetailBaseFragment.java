/*
 * Hooks the change-support detail screen, a BaseSubscriptionDetailFragment, into its dependency
 * component and adds two helpers for its subclass. On attach the host context is wrapped once.
 * Then inject has the component, cast to SelfCareDetailInjector, fill this fragment as a
 * SelfCareChangeSupportDetailFragment via injectInto. getContext, onGetLayoutInflater and both
 * onAttach overloads work from the shared contextWrapper and hasBaseContext.
 */
package com.telmerio.vls.app.selfcare.changeSupport.detail;

import app.selfcare.changesupport.SelfCareDetailInjector;
import subscription.detail.BaseSubscriptionDetailFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the change-support detail screen (a subscription detail), injected once on first attach.
 */
public abstract class SelfCareChangeSupportDetailBaseFragment extends BaseSubscriptionDetailFragment {
    /**
     * Stays true once set, so a re-attach doesn't inject again.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;

    @Override
    protected void inject() {
        // The flag keeps repeat attach calls from injecting again.
        if (!injected) {
            injected = true;
            ((SelfCareDetailInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInto(((SelfCareChangeSupportDetailFragment)UnsafeCasts.unsafeCast(this)));
        }
    }

    /** The card type alone: neither the current card (with its change button) nor an order under way. */
    protected void showDefaultState() {
        // GONE rather than INVISIBLE: the hidden rows take no space, so the layout closes up
        // around the card type.
        getBinding().currentCardLayout.setVisibility(View.GONE);
        getBinding().orderStatusText.setVisibility(View.GONE);
    }

    /** The context the screen's colours are read from. */
    protected Context currentContext() {
        // Throws IllegalStateException when detached. The context returned comes from this class's
        // getContext, so it is the wrapper.
        return requireContext();
    }

    /**
     * The first attached context is wrapped once and reused.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without an attached context the wrapper is only handed out when hasBaseContext is set
        if (super.getContext() == null && !this.hasBaseContext) {
            // hasBaseContext is false until the first attach, so this null is what a
            // never-attached fragment returns.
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
        // Wraps the inflater super builds, fresh on each call, so inflated views reach this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Stops one fragment instance from being attached to a second activity while it still
        // holds a wrapper from the first.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.inject();
    }
}
