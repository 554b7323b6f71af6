/*
 * Base for the trip defects fragment that routes the fragment's context and inflater through
 * Hilt's FragmentComponentManager. It injects a TripDefectsFragment via
 * TripDefectsFragmentComponent.injectFragment. Either onAttach overload first builds the wrapper
 * and then injects, and the injected flag makes repeat calls do nothing.
 */
package com.telmerio.vls.app.trips.defects;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import tripdefects.TripDefectsFragmentComponent;

public abstract class DefectsFragmentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private void initializeContext() {
    if (contextWrapper == null) {
      // Built from the context of the first attach and kept for the fragment's lifetime; nothing
      // in this class resets it on detach.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast assumes the component object this fragment exposes implements
      // TripDefectsFragmentComponent; if it does not, a ClassCastException is thrown here during
      // attach.
      TripDefectsFragmentComponent componentImpl = (TripDefectsFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      TripDefectsFragment castedFragment = (TripDefectsFragment) UnsafeCasts.unsafeCast(this);
      componentImpl.injectFragment(castedFragment);
    }
  }

  private boolean isHiltContext;

  @Override
  public Context getContext() {
    if ((super.getContext() == null) && !isHiltContext) {
      return null;
    }
    // Calls initializeContext here so getContext works even if called before this class's onAttach
    // has built the wrapper, as long as the superclass already has a context.
    initializeContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
