/*
 * Attaches the sign-up email fragment to its component and injects its fields once. Both onAttach
 * overloads build the context wrapper and then call inject, and the injected flag makes the second
 * call a no-op. getContext hands out the same wrapper, while onGetLayoutInflater wraps the base
 * inflater, so both resolve through this fragment's component. inject casts this fragment to a
 * component holder and passes it to SignUpEmailFragmentInjector.injectFragment.
 */
package com.telmerio.vls.app.signup.step.email;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import signup.SignUpEmailFragmentInjector;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SignUpEmailFragmentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean hasFragmentContext;

  private boolean injected = false;

  private void initializeContext() {
    // The wrapper and the flag are created only once, from whatever context is present at the
    // first call.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignUpEmailFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((SignUpEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When the fragment has no context and the flag is false, this returns null before a wrapper
    // is ever created.
    if (super.getContext() == null && !hasFragmentContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // Injection waits until the wrapper is built, so injected fields resolve through the
    // fragment's component.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An already wrapped context must belong to the same activity.
    ContextWrapper wrapper = contextWrapper;
    // A second attach to a different activity fails here with the message below instead of reusing
    // a stale wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
