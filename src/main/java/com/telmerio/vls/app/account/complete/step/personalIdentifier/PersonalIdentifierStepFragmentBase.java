package com.telmerio.vls.app.account.complete.step.personalIdentifier;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;

import onboarding.PersonalIdentifierStepFragmentInjector;
import sm.c_2;
import sm.d_2;
import sm.e_2;

/**
 * Fragment base that wraps its host context and injects members exactly once on attach.
 */
public abstract class PersonalIdentifierStepFragmentBase extends BaseFragment {

    private ContextWrapper fragmentContext;
    private boolean hasHiltContext;
    private boolean membersInjected = false;

    /**
     * Wrapping happens once; the first host context is kept for the fragment's lifetime.
     */
    private void initializeContext() {
        if (fragmentContext == null) {
            fragmentContext = f_2.b(super.getContext(), this);
            hasHiltContext = nm.a_2.a(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call this, so the flag stops a second injection.
        if (!membersInjected) {
            membersInjected = true;
            ((PersonalIdentifierStepFragmentInjector) ((c_2) e_2.a(this)).b1())
                    .injectPersonalIdentifierStepFragment((PersonalIdentifierStepFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while detached and without a wrapped context; otherwise the wrapper is
        // returned.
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
        // Rewraps the inflater so inflated views resolve through the wrapped context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(f_2.c(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = fragmentContext;
        // Fails if reattached to a different activity; allowed when nothing has been wrapped yet.
        d_2.c(
                wrappedActivity == null || f_2.d(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Context must be wrapped before inject resolves the component from this fragment.
        initializeContext();
        inject();
    }
}
