/*
 * Base for AccountFragment that injects its members on attach and hands out a context wrapper
 * built by Hilt's FragmentComponentManager. Both onAttach overloads build the wrapper lazily
 * through initializeContext and then call inject, which a flag limits to one run. getContext and
 * the layout inflater expose the wrapper instead of the raw host context.
 */
package com.telmerio.vls.app.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import accountscreen.AccountFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AccountFragmentBase extends BaseFragment {

    private ContextWrapper fragmentContext;
    private boolean hasHiltContext;
    private boolean membersInjected = false;

    private void initializeContext() {
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only when the first wrapper is built; while it is false, getContext
            // returns null whenever the fragment has no base context.
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!membersInjected) {
            // Set before the component call, so any later call returns at once; the casts require
            // this object to be an AccountFragment that implements
            // GeneratedComponentManagerHolder.
            membersInjected = true;
            ((AccountFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                .generatedComponent()).injectAccountFragment((AccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeContext();
        return fragmentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = fragmentContext;
        // Fails when a wrapper already exists for a different activity, so one fragment instance
        // cannot move to a new host.
        Preconditions.checkState(
            wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be "
                + "retained.");
        initializeContext();
        inject();
    }
}
