/*
 * Fragment base that owns one lazily created FragmentComponentManager and injects the BaseFragment
 * members when attached. Both onAttach overloads cache a component-aware wrapper of the host
 * context, then call inject, which the injected flag limits to one run. getContext serves the
 * cached wrapper; the ViewModel factory is wrapped by the Hilt fragment factory.
 */
package com.telmerio.vls.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the cached wrapper after the host context becomes null.
   */
  private boolean hasFragmentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  BaseHiltFragment() {
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      // Uses super.getContext(), not this class's getContext, which would call back into
      // initializeContext while the wrapper is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          // The inner null check under the lock keeps this to one manager per fragment.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The component must implement BaseFragmentInjector, and the cast to BaseFragment needs this
      // object to be one.
      injected = true;
      ((BaseFragmentInjector) generatedComponent()).inject((BaseFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasFragmentContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) may already route into onAttach(Activity), which injects; the
    // injected flag then makes inject below a no-op.
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // Creates a new wrapper on each call rather than reusing contextWrapper, so inflated views
    // resolve components through this fragment.
    return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
  }

  BaseHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails with the message when an earlier attach wrapped a different activity.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
