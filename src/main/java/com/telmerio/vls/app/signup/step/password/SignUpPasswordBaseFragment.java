/*
 * Injects the sign-up password fragment on attach: it first builds a context wrapper once from the
 * host context, then passes itself to the component taken from GeneratedComponentManagerHolder and
 * cast to SignUpPasswordComponent. getContext and the layout inflater hand out wrapped contexts
 * instead of the raw one, and attaching again to a different activity fails a state check.
 */
package com.telmerio.vls.app.signup.step.password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telmerio.vls.app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.signup.password.SignUpPasswordComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SignUpPasswordBaseFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Only the first call builds the wrapper and reads the flag; later calls keep both, even if the
   * base context has changed since.
   */
  private void initializeContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Both onAttach overloads call inject, so this flag keeps injection to once per instance.
   */
  private boolean injected48 = false;

  @Override
  protected void inject() {
    if (!injected48) {
      injected48 = true;
      ((SignUpPasswordComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SignUpPasswordFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached with the flag unset, null is returned; with it set, the wrapper cached at
    // first setup is returned instead.
    if (super.getContext() == null && !disableGetContext) {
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
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Example: first attached to activity A, then to activity B, findActivity on the existing
    // wrapper gives A, not B, so checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
