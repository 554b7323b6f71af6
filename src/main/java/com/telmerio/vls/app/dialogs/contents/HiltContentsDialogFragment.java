/*
 * Adds Hilt injection to a dialog fragment base. The first attach builds and caches a context
 * wrapper tied to this fragment, then the held component's injectInto fills the concrete
 * ContentsDialogFragment. getContext, the inflater and the re-attach check all rely on that cached
 * wrapper.
 */
package com.telmerio.vls.app.dialogs.contents;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.contents.ContentsInjector;
import app.contents.ContentsDialogFragment;

import com.telmerio.vls.app.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltContentsDialogFragment extends BaseDialogFragment {
  private ContextWrapper componentContext;

  private boolean contextFromHilt;

  /**
   * Guards inject so that the nested onAttach(Context) and onAttach(Activity) callbacks inject
   * only once.
   */
  private boolean injected = false;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContentsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInto((ContentsDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context, this returns null unless contextFromHilt was set true when the wrapper
    // was first built.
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
    // A fresh wrapper is made for each inflater request instead of reusing componentContext.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // The wrapper is read before initializeContext because afterwards it would never be null, and
    // a first attach must pass the check.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
