/*
 * Base for the trip end dialog that replaces its context with a Hilt wrapper and injects the
 * TripEndDialog once through TripEndDialogComponent.injectDialog. onAttach builds the wrapper
 * before injecting, so getContext already returns the wrapper when injection runs.
 */
package com.telmerio.vls.app.trips.end;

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

import tripend.TripEndDialogComponent;

public abstract class TripEndDialogBase extends BaseDialogFragment {
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Holds whether FragmentGetContextFix reports the fix as disabled; getContext only consults
      // it when super.getContext() is null.
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      TripEndDialogComponent componentImpl = (TripEndDialogComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      TripEndDialog castedDialog = (TripEndDialog) UnsafeCasts.unsafeCast(this);
      componentImpl.injectDialog(castedDialog);
    }
  }

  private boolean isHiltContext;

  @Override
  public Context getContext() {
    // Returns null while detached unless the flag is true, in which case the cached wrapper from
    // the first attach is returned.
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
    // Rejects a reattach to a different activity: the old wrapper's activity must match, because
    // neither the wrapper nor the injected members are rebuilt.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
