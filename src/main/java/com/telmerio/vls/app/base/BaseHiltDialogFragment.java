/*
 * Dialog-fragment base that owns one lazily created FragmentComponentManager and injects the
 * BaseDialogFragment members when attached. It registers no listener: both onAttach overloads
 * cache a component-aware wrapper of the host context, then call inject, which runs once because
 * of the injected flag. getContext serves the cached wrapper, and the ViewModel factory is wrapped
 * by the Hilt fragment factory.
 */
package com.telmerio.vls.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltDialogFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the cached wrapper after the host context becomes null.
   */
  private boolean hasFragmentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  BaseHiltDialogFragment() {
  }

  private void initializeContext() {
    // Only the first attach builds the wrapper; later calls keep it, and onAttach(Activity)
    // rejects a different host.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          // The inner null check under the lock keeps this to at most one manager per fragment.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BaseDialogFragmentInjector) generatedComponent()).inject((BaseDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach super.getContext() is null and the flag is false, so null is returned
    // instead of wrapping a null context.
    if (super.getContext() == null && !hasFragmentContext) {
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
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // Builds a new wrapper on each call rather than reusing contextWrapper.
    return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails with the message when an earlier attach wrapped a different activity.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  /**
   * Creates the {@link FragmentComponentManager} that manages the Dagger
   * Hilt
   * component as it is needed by this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the fragment variant dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.b, not the activity variant a.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
