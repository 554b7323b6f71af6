/*
 * Base navigation fragment that joins a dependency-injection component when it is attached. Each
 * onAttach overload first builds a context wrapper bound to this fragment, then calls inject.
 * inject asks this object for its component and injects it as a NavigationFragment. getContext and
 * onGetLayoutInflater return the wrapper rather than the host context, so lookups and inflated
 * views use this fragment's component.
 */
package com.telmerio.vls.app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

public abstract class HiltNavigationFragment extends BaseFragment {
    /**
     * Built lazily from the host context and kept for the life of this instance.
     */
    private ContextWrapper componentContext;
    private boolean contextFlag;
    private boolean injected = false;

    private void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built; controls what getContext returns after
            // the host context is gone.
            this.contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // com.telmerio.vls.app.base.BaseFragment
    protected void inject() {
        if (!this.injected) {
            // Set first because both onAttach overloads call inject on one attach, and injection
            // must run only once.
            this.injected = true;
            ((NavigationFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((NavigationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With the host context null and contextFlag false, returns null; otherwise builds the
        // wrapper if absent and returns it.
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
        // Inflated views get a context that carries this fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws with this message when a wrapper already exists for an activity other than the
        // one now attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
