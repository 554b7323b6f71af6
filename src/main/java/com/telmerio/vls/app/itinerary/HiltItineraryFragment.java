/*
 * Layers Hilt injection onto a map fragment. Attaching builds a single cached context wrapper tied
 * to this fragment, and the held component, cast to ItineraryFragmentMembersInjector, then injects
 * the concrete ItineraryFragment. getContext, onGetLayoutInflater and the re-attach check share
 * that wrapper.
 */
package com.telmerio.vls.app.itinerary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.itinerary.inject.ItineraryFragmentMembersInjector;

import com.telmerio.vls.app.map.AbstractMapFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltItineraryFragment extends AbstractMapFragment {
  private ContextWrapper componentContext;

  /**
   * Copied from the context-fix flag at first initialization; while it is false, getContext
   * returns null whenever the host context is null.
   */
  private boolean contextFromHilt;

  private boolean injected = false;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both attach paths reach here, so the flag keeps the component call to one per instance.
    if (!injected) {
      injected = true;
      ((ItineraryFragmentMembersInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((ItineraryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFromHilt) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the parent inflater's context anew instead of reusing componentContext.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // Passes on a first attach; a cached wrapper from a different activity throws
    // IllegalStateException.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
