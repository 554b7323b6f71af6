/*
 * Lets a GarteMexFragment receive Hilt injection: each onAttach overload builds the context
 * wrapper first and then calls inject(), which fetches GarteMexFragmentInjector from the component
 * holder. getContext() and the layout inflater expose wrapped contexts, so later lookups go
 * through the fragment's component. The wrapper and the injected flag are set on first attach and
 * kept afterwards.
 */
package com.telmerio.vls.app.gartemex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class GarteMexInjectedFragment extends BaseFragment {
  private ContextWrapper contextWrapper;

  /**
   * Set from the get-context fix flag: true when the fix is disabled, which lets getContext() keep
   * returning the wrapper once the base context is null.
   */
  private boolean contextReady;

  private boolean injected = false;

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GarteMexFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(((GarteMexFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
  @Override
  public Context getContext() {
    // A null base context with the fix active yields null, as a detached plain Fragment would.
    if (super.getContext() == null && !contextReady) {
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
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if an existing wrapper belongs to another activity, that is, if
    // the instance is being attached again elsewhere.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
