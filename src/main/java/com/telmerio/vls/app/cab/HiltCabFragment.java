/*
 * Gives a base fragment Hilt injection. The first attach creates a context wrapper bound to this
 * fragment and caches it for getContext. The component held by this instance then injects the
 * concrete CABFragment through CABFragmentInjector. The inflater returned by onGetLayoutInflater
 * wraps its context the same way.
 */
package com.telmerio.vls.app.cab;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.cab.CABFragmentInjector;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCabFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean contextFromHilt;

  private boolean injected = false;

  private void initializeContext() {
    if (componentContext == null) {
      // Reads the context-fix flag once, from the same host context that the wrapper wraps.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // The flag stops a second injection when both attach callbacks fire for the same attach.
    if (!injected) {
      injected = true;
      ((CABFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CABFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach this still returns the cached wrapper, but only if the flag read at first
    // initialization reported the context fix disabled.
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
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // The check passes only if there is no wrapper yet, or the wrapper is found to belong to this
    // same activity.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
