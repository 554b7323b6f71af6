/*
 * Supplies Hilt context wrapping and one-time injection for the unsubscribe fragment, extending
 * LocationTripFragment. The first attach builds a component wrapper over the base context and
 * injects SelfCareUnsubscribeFragment through UnsubscribeFragmentInjector. After that, getContext
 * returns the wrapper and inflaters work through a wrapped context. Both attach overloads share
 * the same guard fields, so the work is not repeated.
 */
package com.telmerio.vls.app.selfcare.unsubscribe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.telmerio.vls.app.selfcare.unsubscribe.UnsubscribeFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import trip2.LocationTripFragment;

public abstract class UnsubscribeHiltFragment extends LocationTripFragment {

    private ContextWrapper componentContext;
    private boolean injected = false;
    /**
     * False until initializeContext first runs; getContext checks it when the base context is
     * null.
     */
    private boolean hasHiltContext;

    // Lazily wraps the base context so this fragment gets its own component context.
    private void initializeContext() {
        if (componentContext == null) {
            // Goes straight to super.getContext(), since the override calls this method and would
            // recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's members only once.
    @Override 
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a failure is not retried and duplicate onAttach calls skip
            // injection. At runtime this object must be a SelfCareUnsubscribeFragment and a
            // GeneratedComponentManagerHolder.
            injected = true;
            ((UnsubscribeFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((SelfCareUnsubscribeFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Example: an unattached fragment has a null base and a false flag, giving null. An
        // attached one returns the stored wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns an inflater bound to the fragment's component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the activity differs from the one behind the stored wrapper. Same-activity
        // re-attach and the very first attach both pass.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeContext();
        inject();
    }
}
