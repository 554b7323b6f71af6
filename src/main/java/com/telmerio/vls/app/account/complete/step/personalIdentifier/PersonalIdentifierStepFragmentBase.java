/*
 * Base for PersonalIdentifierStepFragment that attaches Hilt injection to the fragment lifecycle.
 * On attach, initializeContext lazily wraps the base context through FragmentComponentManager and
 * inject fills the members once. After that, getContext and the layout inflater hand out that
 * wrapper, so code inside the fragment sees the fragment-scoped context rather than the bare host.
 */
package com.telmerio.vls.app.account.complete.step.personalIdentifier;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import onboarding.PersonalIdentifierStepFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PersonalIdentifierStepFragmentBase extends BaseFragment {

    private ContextWrapper fragmentContext;
    private boolean hasHiltContext;
    private boolean membersInjected = false;

    private void initializeContext() {
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the first wrapper and never refreshed; a false value makes
            // getContext return null whenever the base context is gone.
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!membersInjected) {
            // Marking done before injecting means the second onAttach path, or any other caller,
            // skips the component; the casts need this object to be a
            // PersonalIdentifierStepFragment implementing GeneratedComponentManagerHolder.
            membersInjected = true;
            ((PersonalIdentifierStepFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectPersonalIdentifierStepFragment((PersonalIdentifierStepFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach the flag is still false, so an unattached fragment gets null rather than a
        // wrapper around a null context.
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
        // Once a wrapper exists, its activity must be the one now attaching; otherwise the state
        // check fails rather than reusing a wrapper bound to an old host.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
