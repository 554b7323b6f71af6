/*
 * Base for the sponsorship fragment that injects its members on attach and hands out a
 * component-aware context. Attaching caches a wrapper of the host context, then the generated
 * component, cast to SponsorshipFragmentInjector, injects the fragment. getContext returns the
 * cached wrapper.
 */
package com.telmerio.vls.app.account.sponsorship;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import sponsorship.SponsorshipFragmentInjector;

public abstract class SponsorshipHiltFragment extends BaseFragment {
  private ContextWrapper contextWrapper2;

  private boolean hasFragmentContext2;

  private boolean injected8 = false;

  private void initializeContext() {
    if (contextWrapper2 == null) {
      contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once with the wrapper; when true, getContext keeps returning the wrapper after the
      // host context becomes null.
      hasFragmentContext2 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected8) {
      // Set before injecting, so the second onAttach overload in one attach finds it true and
      // skips.
      injected8 = true;
      ((SponsorshipFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
              .generatedComponent()).inject((SponsorshipFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasFragmentContext2) {
      return null;
    }
    initializeContext();
    return contextWrapper2;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper2;
    // Fails when a wrapper from an earlier attach belongs to a different activity, meaning the
    // instance was reused across hosts.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
