/*
 * Connects the payments fragment to a Hilt-generated component. Either attach overload creates the
 * context wrapper once and then calls injectPaymentsFragment on the PaymentsFragment subclass, and
 * a flag keeps that to a single call. getContext and onGetLayoutInflater both hand out wrapped
 * contexts built around this fragment.
 */
package com.telmerio.vls.app.payments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.payments.PaymentsFragmentMembersInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PaymentsFragmentBase extends BaseFragment {
  /**
   * Built on the first initializeContext call; later calls find it set and leave it unchanged.
   */
  private ContextWrapper contextWrapper10;

  private boolean contextWrapperEnabled;

  /**
   * Guards against double injection, because both onAttach overloads call inject.
   */
  private boolean injected27 = false;

  private void initializeContext() {
    if (contextWrapper10 == null) {
      contextWrapper10 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured from the base context at the same moment the wrapper is created.
      contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (injected27 == false) {
      // The flag is set before injectPaymentsFragment, so an exception there is not followed by a
      // retry.
      injected27 = true;
      ((PaymentsFragmentMembersInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentsFragment((PaymentsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when the base context is missing and the flag is false, for example before the
    // first attach; otherwise the cached wrapper.
    if (super.getContext() == null && !contextWrapperEnabled) {
      return null;
    }
    initializeContext();
    return contextWrapper10;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Creates a new wrapper per inflater from its own context, separate from the cached field.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if this fragment was already wrapped for another activity; a first attach with a null
    // wrapper always passes.
    Preconditions.checkState(contextWrapper10 == null || FragmentComponentManager.findActivity(contextWrapper10) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
