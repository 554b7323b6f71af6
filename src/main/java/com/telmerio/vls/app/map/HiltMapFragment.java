/*
 * Base for the concrete map fragment, extending AbstractMapFragment, that joins a
 * dependency-injection component when it is attached. Each onAttach overload first builds a
 * context wrapper bound to this fragment, then calls inject. inject asks this object for its
 * component and passes the fragment, as a MapFragment, to injectFragment. getContext and
 * onGetLayoutInflater expose the wrapper in place of the host context, so lookups and inflated
 * views use this fragment's component.
 */
package com.telmerio.vls.app.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import map2.MapFragmentInjector;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMapFragment extends AbstractMapFragment {
    /**
     * Created on first need from the host context and reused afterwards.
     */
    private ContextWrapper componentContext;
    private boolean contextFlag;
    private boolean injected = false;

    private void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured only when the wrapper is first built; used by getContext once the host
            // context is null.
            this.contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // com.telmerio.vls.app.map.AbstractMapFragment
    protected void inject() {
        // Guards against double injection, since both onAttach overloads call inject.
        if (!this.injected) {
            this.injected = true;
            ((MapFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((MapFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null when the host context is gone and contextFlag is false; otherwise builds
        // the wrapper if absent and returns it.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated here see a context that carries this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws with this message if a previously built wrapper points to an activity other than
        // the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
