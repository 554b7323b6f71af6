/*
 * Connects the self-care list fragment to Hilt. On attach, initializeContext wraps the host
 * context in a ContextWrapper tied to this fragment. inject() then asks the generated component,
 * cast to SelfCareListFragmentInjector, to fill in the fragment's members, guarded so this happens
 * once. getContext() returns the cached wrapper and onGetLayoutInflater() wraps every inflater the
 * same way, so both context paths resolve through the fragment's component.
 */
package com.telmerio.vls.app.selfcare.list;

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

public abstract class SelfCareListFragmentHilt extends BaseFragment {
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper in initializeContext; when true, getContext() keeps
     * returning the cached wrapper even while super.getContext() is null.
     */
    private boolean hasBaseContext;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SelfCareListFragmentInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(((SelfCareListFragment)UnsafeCasts.unsafeCast(this)));
        }
    }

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
            return null;
        }
        this.initializeContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        // When an activity hosts the fragment, super.onAttach(context) already passes through the
        // onAttach(Activity) override, so this second inject() call does nothing because of the
        // injected flag.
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
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.inject();
    }
}
