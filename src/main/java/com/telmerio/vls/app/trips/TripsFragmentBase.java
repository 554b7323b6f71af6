/*
 * Base for a trips fragment that gives the fragment a Hilt component context and injects it once.
 * Either onAttach overload builds the context wrapper and then calls inject. After that,
 * getContext and onGetLayoutInflater hand out contexts wrapped for this fragment. The wrapper and
 * the injected flag are shared state set on first attach, and nothing in this class clears them.
 */
package com.telmerio.vls.app.trips;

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

import app.trips.TripsFragmentComponent;

public abstract class TripsFragmentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  /**
   * Set before the component call, so a second onAttach or a nested call skips injection.
   */
  private boolean injected = false;

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded only while the wrapper is first built; getContext reads it later to decide
      // whether a detached fragment still returns the old wrapper.
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // The component comes from the object UnsafeCasts.a returns for this fragment, and the cast assumes
      // it is a TripsFragmentComponent.
      TripsFragmentComponent componentImpl = (TripsFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      TripsFragment castedFragment = (TripsFragment) UnsafeCasts.unsafeCast(this);
      componentImpl.injectTripsFragment(castedFragment);
    }
  }

  private boolean isHiltContext;

  @Override
  public Context getContext() {
    // Worked case: before first attach the super context is null and the flag is still false, so
    // null is returned; after attach, with no super context and the flag true, the earlier wrapper
    // is returned instead.
    if ((super.getContext() == null) && !isHiltContext) {
      return null;
    }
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
