/*
 * Connects the shops step fragment to its Hilt component. Attaching builds one component-bound
 * context wrapper and then has the component's ShopsStepFragmentInjector inject the concrete
 * ShopsStepFragment. The fragment's context and layout inflater are both wrapped, so anything
 * looked up or inflated later goes through that component.
 */
package com.telmerio.vls.app.subscribe.step.shops;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import shopsstep.ShopsStepFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ShopsStepFragmentBase extends BaseFragment {
  private ContextWrapper componentContextWrapper;

  /**
   * Taken from FragmentGetContextFix at the moment the wrapper is built; getContext checks it to
   * decide whether to return the wrapper while detached.
   */
  private boolean contextFromBase;

  /**
   * Keeps injection to one run per instance, since both attach paths call inject.
   */
  private boolean injected65 = false;

  /**
   * Creates the component context wrapper on first use.
   */
  private void initializeContext() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected65) {
      injected65 = true;
      ((ShopsStepFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(((ShopsStepFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when there is no base context and the flag says not to keep the wrapper;
    // otherwise the wrapper is created if needed and returned.
    if (super.getContext() == null && !this.contextFromBase) {
      return null;
    }
    initializeContext();
    return componentContextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The base inflater's context is wrapped so inflated views can reach the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions
        .checkState(componentContextWrapper == null
        || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
