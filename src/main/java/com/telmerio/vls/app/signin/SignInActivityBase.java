/*
 * Gives the sign-in activity a lazily built activity component and injects its fields once, when
 * the context becomes available. The constructor registers a listener that calls
 * injectIfNecessary. That method gets the component through generatedComponent, which goes through
 * componentManager, and casts it to SignInActivityInjector. The component manager is created on
 * first use and then reused.
 */
package com.telmerio.vls.app.signin;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.telmerio.cyclocity.vls.core.authenticator.BaseAuthenticatorActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SignInActivityBase extends BaseAuthenticatorActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected void injectIfNecessary() {
    // The flag makes repeated context callbacks skip injection after the first one.
    if (!injected) {
      injected = true;
      ((SignInActivityInjector) generatedComponent()).injectSignInActivity(
          (SignInActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock ensures that two racing threads create only one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt's activity factory can create this activity's
    // ViewModels.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  SignInActivityBase() {
    registerContextListener();
  }
}
