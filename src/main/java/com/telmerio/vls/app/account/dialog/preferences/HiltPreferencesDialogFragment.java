/*
 * Wraps this dialog fragment's context and layout inflater with Hilt's FragmentComponentManager
 * wrapper, and injects it through PreferencesDialogComponent on attach. Each onAttach overload
 * creates the wrapper before injecting, and the injected flag makes injection run once. getContext
 * returns the wrapper in place of the host context.
 */
package com.telmerio.vls.app.account.dialog.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.account.preferences.PreferencesDialogComponent;

public abstract class HiltPreferencesDialogFragment extends BaseDialogFragment {
  /**
   * Built only by the first initializeContext call; afterwards onAttach(Activity) only accepts the
   * activity this wrapper already belongs to.
   */
  private ContextWrapper wrapperContext;
  private boolean hasBaseContext;
  private boolean injected = false;

  private void initializeContext() {
    if (wrapperContext == null) {
      wrapperContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set once, when the wrapper is built. When true, getContext keeps returning the wrapper
      // after the host context has become null.
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Guards against a second injection when both attach paths reach this method.
    if (!injected) {
      injected = true;
      ((PreferencesDialogComponent) ((GeneratedComponentManagerHolder)
          UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(((PreferencesDialog) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // When the flag is false and the fragment has no host context, the caller gets null rather
    // than an old wrapper.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeContext();
    return wrapperContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  /**
   * Builds the inflater from a wrapped context, so views inflated for this dialog see the wrapper
   * context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = wrapperContext;
    // Throws IllegalStateException when an existing wrapper points at another activity, for
    // example when the same instance is attached to a second host.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
