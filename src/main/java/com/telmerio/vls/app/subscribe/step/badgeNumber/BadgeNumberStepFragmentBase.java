package com.telmerio.vls.app.subscribe.step.badgeNumber;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import app.badgenumber.BadgeNumberStepFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for the badge number step fragment: wraps its context for the component manager and injects
 * fields once on attach.
 */
public abstract class BadgeNumberStepFragmentBase extends BaseFragment {

  /**
   * The context wrapper handed out by {@link #getContext()}.
   */
  private ContextWrapper contextWrapper;

  /**
   * Used as a flag to check if Hilt has been injected once into this Fragment (we only need to inject once).
   */
  private boolean injected = false;

  /**
   * Used as a flag indicating if {@link #getContext()} should return the context kept in
   * {@link #contextWrapper} even when the fragment has no context.
   */
  private boolean disableGetContext;

  /**
   * This method exists to provide {@link #contextWrapper} when {@link #getContext()} is called.
   */
  private void initializeContext() {
    // The wrapper and the disable flag are computed together on first use and never recomputed, so
    // later attaches reuse the first context.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment's dependencies once.
   */
  @Override
  protected void inject()  {
    if (!injected) {
      injected = true;
      ((BadgeNumberStepFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectBadgeNumberStepFragment((BadgeNumberStepFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * This method exists to provide {@link #contextWrapper} when {@link #getContext()} is called.
   */
  @Override
  public Context getContext() {
    // With no host context and the flag false, null is returned; with the flag true the kept
    // wrapper is returned even when detached.
    if (super.getContext() == null && !this.disableGetContext) {
      return null;
    }
    initializeContext();
    return this.contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // super must run first so super.getContext() is set before the wrapper is built from it.
    super.onAttach(context);
    initializeContext();
    inject();
 }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a context wrapped for this fragment rather than the plain host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.
        onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if this fragment was attached before to a different activity, since the kept wrapper
    // would still point at the old one.
    Preconditions.checkState(wrapper == null 
            || FragmentComponentManager.findActivity(wrapper) == activity, 
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
