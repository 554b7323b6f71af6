/*
 * Base for a map fragment that joins a dependency-injection component when it is attached. Each
 * onAttach overload builds a context wrapper tied to this fragment, then calls inject. inject gets
 * the component from this object and passes the fragment, as an AbstractMapFragment, to
 * injectPresenter. getContext and onGetLayoutInflater hand out that wrapper rather than the raw
 * host context, so lookups and inflated views go through the fragment's component.
 */
package com.telmerio.vls.app.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import map2.MapPresenterInjector;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseMapFragment extends BaseFragment {
    /**
     * Built lazily from the host context and then kept for the life of this instance.
     */
    private ContextWrapper componentContext;
    private boolean contextFlag;
    private boolean injected = false;

    private void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the wrapper is built; decides what getContext returns after the host
            // context is gone.
            this.contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // com.telmerio.vls.app.base.BaseFragment
    protected void inject() {
        // Both onAttach overloads may run for one attach, so this flag limits injection to a
        // single call.
        if (!this.injected) {
            this.injected = true;
            ((MapPresenterInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPresenter((AbstractMapFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Host context gone and contextFlag false gives null; otherwise the wrapper is built if
        // absent and returned.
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
        // Wraps the parent inflater's context so views inflated by this fragment resolve through
        // its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with the message below when an existing wrapper belongs to an activity other than
        // the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
