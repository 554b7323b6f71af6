/*
 * Brings Hilt injection to a base fragment. Attaching caches a context wrapper bound to this
 * fragment, and the component held by this instance then calls injectFragment on the concrete
 * ContactUsFragment. The wrapper is built at most once and is reused by getContext and by the
 * attach check.
 */
package com.telmerio.vls.app.contactus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import contactus.ContactUsFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltContactUsFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean contextFromHilt;

  /**
   * The flag is set before the component call, so a second attach callback within the same attach
   * skips injection.
   */
  private boolean injected = false;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Throws ClassCastException if the runtime object is not a ContactUsFragment or its component
   * lacks ContactUsFragmentInjector.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContactUsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((ContactUsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A null host context returns null unless initialization saw the context fix disabled; in that
    // case the earlier wrapper keeps being returned.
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
    // Wrapping the parent inflater's context ties views inflated through it to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
