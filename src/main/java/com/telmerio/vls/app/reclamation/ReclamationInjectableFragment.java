/*
 * Gives a fragment a Hilt context wrapper and injects it as an EmailSendFragment when it attaches.
 * Both onAttach overloads create the wrapper once and then call inject(), which the injected flag
 * limits to a single run. getContext() returns that wrapper, and onGetLayoutInflater wraps the
 * inflater with this fragment in the same way. The wrapper is never cleared once created.
 */
package com.telmerio.vls.app.reclamation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReclamationInjectableFragment extends BaseFragment {
  private ContextWrapper contextWrapper11;
  private void initializeContext() {
    if (contextWrapper11 == null) {
      contextWrapper11 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextFixed holds the result of isFragmentGetContextFixDisabled and is assigned only
      // here, together with the wrapper.
      contextFixed = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  private boolean contextFixed;
  private boolean injected = false;
  @Override
  protected void inject() {
    if(!injected){
      injected = true;
      ((EmailSendFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEmailSendFragment(((EmailSendFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
  @Override
  public Context getContext() {
    // Before the first attach, super context is null and contextFixed is false, so this returns
    // null. Once contextFixed is true, the cached wrapper is returned even when super context is
    // null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeContext();
    return contextWrapper11;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper11;
    // A wrapper left from an earlier attach must belong to this same activity, or an
    // IllegalStateException is thrown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
