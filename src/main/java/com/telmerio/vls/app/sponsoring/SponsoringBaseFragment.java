/*
 * Standalone injection base for SponsoringFragment: it holds its own lazily created
 * FragmentComponentManager, exposes that manager's component, and on attach builds a context
 * wrapper once and injects the fragment through SponsoringFragmentInjector. getContext and the
 * layout inflater return contexts wrapped around this fragment, ViewModels use the Hilt default
 * factory around the fragment's own, and reattaching to another activity fails a state check.
 */
package com.telmerio.vls.app.sponsoring;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SponsoringBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  SponsoringBaseFragment() {}

  /**
   * Builds the wrapper on the first call only; it stays bound to the context present at that time.
   */
  private void initComponentContext() {
      if (componentContext == null) {
          componentContext =
              FragmentComponentManager.createContextWrapper(super.getContext(), this);
          disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  }

  /**
   * Volatile and assigned under componentManagerLock after a second null check, so concurrent
   * callers share a single manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /** This is a provider method used internally to give us generated components. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  /**
   * Creates the FragmentComponentManager. Override if a custom instance is needed.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;

  protected void inject() {
      if (!injected) {
          // Marked before calling the injector because both onAttach overloads call inject.
          injected = true;
          ((SponsoringFragmentInjector) generatedComponent()).injectFragment((SponsoringFragment) UnsafeCasts.unsafeCast(this));
      }
  }

  @Override
  public Context getContext() {
      // Returns null when unattached, unless the flag recorded at first setup is true, in which
      // case the earlier wrapper is returned.
      if (super.getContext() == null && !disableGetContext) {
          return null;
      }
      initComponentContext();
      return componentContext;
  }

  @Override
  public void onAttach(Context context) {
      super.onAttach(context);
      // Runs after super.onAttach so super.getContext already holds the host context.
      initComponentContext();
      inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      // Builds a new wrapper on each call, not the cached componentContext, around the inflater
      // the superclass returns.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      // A wrapper from an earlier attach must resolve to this same activity; otherwise
      // IllegalStateException is thrown.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initComponentContext();
      inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
