/*
 * Hooks the same-email sign-up password fragment into injection: each attach makes sure a context
 * wrapper exists, built once from the host context, then hands the fragment to the component cast
 * to SignUpPasswordInjector through injectInto. The unchecked casts only succeed if this object is
 * a GeneratedComponentManagerHolder and a SignUpPasswordSameEmailOnSeveralContractsFragment at
 * runtime.
 */
package com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.signup.password2.SignUpPasswordInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SameEmailSignUpPasswordBaseFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Set before the injector call, so the second onAttach overload or any later call skips
   * injection.
   */
  private boolean injected49 = false;

  @Override
  protected void inject() {
    if (!injected49) {
      injected49 = true;
      ((SignUpPasswordInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInto((SignUpPasswordSameEmailOnSeveralContractsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null when detached unless the first setup found the fix disabled; then the cached wrapper is
    // still returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so super.getContext is non-null when the wrapper is built.
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException when a wrapper already exists whose activity differs from the
    // one now attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
