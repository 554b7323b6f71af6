/*
 * Wraps this fragment's context and layout inflater with Hilt's FragmentComponentManager wrapper,
 * and injects its dependencies through PhoneNumberStepComponent once it is attached. Either
 * onAttach overload first builds the wrapper and then calls inject, and the injected flag keeps
 * injection to one run. getContext hands out the wrapper rather than the raw host context.
 */
package com.telmerio.vls.app.account.complete.step.phonenumber;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.account.phonenumber.PhoneNumberStepComponent;

public abstract class HiltPhoneNumberStepFragment extends BaseFragment {
    /**
     * Built at most once, by the first initializeContext call; onAttach(Activity) rejects a later
     * attach to a different activity.
     */
    private ContextWrapper wrapperContext;
    private boolean hasBaseContext;
    private boolean injected = false;

    private void initializeContext() {
        if (this.wrapperContext == null) {
            this.wrapperContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, together with the wrapper. When this check returns true, getContext
            // keeps returning the wrapper even after the host context has gone null.
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call inject, so the flag stops a second attach path from
        // injecting again.
        if (!this.injected) {
            this.injected = true;
            ((PhoneNumberStepComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((PhoneNumberStepFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With the flag false, a detached fragment, whose host context is null, reports null
        // instead of the old wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initializeContext();
        return this.wrapperContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    /**
     * Builds the inflater from a wrapped context, so views inflated for this fragment get the
     * wrapper context and not the bare host context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState),
                this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.wrapperContext;
        // Throws IllegalStateException when a wrapper already exists and belongs to another
        // activity, for example when the same fragment instance is attached to a new host after
        // its first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
