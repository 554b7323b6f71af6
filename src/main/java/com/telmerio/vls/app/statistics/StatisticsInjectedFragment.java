/*
 * Prepares a StatisticsFragment for Hilt: on attach it wraps the base context through
 * FragmentComponentManager and injects members through the StatisticsFragmentMembersInjector
 * obtained from the component holder. getContext() and onGetLayoutInflater() return wrapped
 * contexts, so inflated views and later lookups see the fragment's component. Wrapper creation and
 * injection each run at most once per instance.
 */
package com.telmerio.vls.app.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.statistics.inject.StatisticsFragmentMembersInjector;

public abstract class StatisticsInjectedFragment extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean contextReady;

  /**
   * Guards inject() so that repeated attach callbacks do not inject twice.
   */
  private boolean injected = false;

  private void initializeContext() {
    if (contextWrapper == null) {
      // Built once from the base context; later calls leave the first wrapper in place even if
      // attach repeats.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StatisticsFragmentMembersInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(((StatisticsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
  @Override
  public Context getContext() {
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
    // Each call wraps a fresh inflater result rather than reusing contextWrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means this is the first attach; otherwise the wrapper's activity must be this
    // very activity, or IllegalStateException is thrown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
