/*
 * Adds Hilt injection to a base fragment. On attach it lazily creates a context wrapper bound to
 * this fragment, then the held component, cast to FaqsFragmentInjector, injects the concrete
 * FaqsFragment.
 */
package com.telmerio.vls.app.faqs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFaqsFragment extends BaseFragment {
  /**
   * Null until the first initializeContext call, then fixed for the fragment's life; getContext
   * and the attach check read it.
   */
  private ContextWrapper componentContext;

  private boolean contextFromHilt;

  private boolean injected = false;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Runs at most once per instance. The casts fail unless this is a FaqsFragment whose component
   * implements FaqsFragmentInjector.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FaqsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((FaqsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Both conditions matter: a null host context alone does not force null if the context fix was
    // reported disabled.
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
    // Re-attaching to another activity after the wrapper exists throws IllegalStateException.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
