/*
 * Connects the news detail fragment to a Hilt-generated component. The first attach lazily creates
 * a context wrapper and injects the NewsDetailFragment subclass once. After that, getContext
 * returns the cached wrapper, and each layout inflater gets its own wrapped context.
 */
package com.telmerio.vls.app.news.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import news.detail.NewsDetailFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NewsDetailFragmentBase extends BaseFragment {
  /**
   * Created lazily and never replaced, so every getContext call after attach returns this same
   * object.
   */
  private ContextWrapper contextWrapper4;

  private boolean contextWrapperEnabled;

  /**
   * Makes inject idempotent, because both attach overloads call it.
   */
  private boolean injected21 = false;

  private void initializeContext() {
    if (contextWrapper4 == null) {
      contextWrapper4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken from the unwrapped base context while the wrapper is being built.
      contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (injected21 == false) {
      // Marked before injecting; a failed injection therefore stays marked as done.
      injected21 = true;
      ((NewsDetailFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((NewsDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // This returns null only if there is no base context and the stored flag is false, as it is
    // before the first attach.
    if (super.getContext() == null && !contextWrapperEnabled) {
      return null;
    }
    initializeContext();
    return contextWrapper4;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's own context on every call, separately from the cached wrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity once a wrapper exists; a first attach always
    // passes.
    Preconditions.checkState(contextWrapper4 == null || FragmentComponentManager.findActivity(contextWrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
