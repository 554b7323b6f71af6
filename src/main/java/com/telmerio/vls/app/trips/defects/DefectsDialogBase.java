/*
 * Base for the trip defects dialog that gives it a fragment-scoped Hilt context and runs field
 * injection at most once. Attaching builds the wrapper and then injects a TripDefectsDialog
 * through TripDefectsDialogComponent.injectDialog. Later getContext calls return that same
 * wrapper.
 */
package com.telmerio.vls.app.trips.defects;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import tripdefects.TripDefectsDialog;
import tripdefects.TripDefectsDialogComponent;

public abstract class DefectsDialogBase extends BaseDialogFragment {
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      TripDefectsDialogComponent componentImpl = (TripDefectsDialogComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      TripDefectsDialog castedDialog = (TripDefectsDialog) UnsafeCasts.unsafeCast(this);
      componentImpl.injectDialog(castedDialog);
    }
  }

  private boolean isHiltContext;

  @Override
  public Context getContext() {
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
    // Wraps the superclass's inflater in a fresh wrapper on each call rather than the cached one,
    // so inflated views see this fragment's component context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Runs before initializeContext, so on first attach the wrapper is null and the check passes.
    // On a later attach it fails unless the wrapper's activity is this same activity, since the
    // wrapper is never rebuilt.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
