/*
 * Gives SponsoringActivity its injection setup: the constructor registers a listener that calls
 * inject once a context is available, and inject takes the component from a lazily created
 * ActivityComponentManager and passes the activity to it as a SponsoringActivityInjector.
 * ViewModels come from the Hilt default factory wrapped around the activity's own factory.
 */
package com.telmerio.vls.app.sponsoring;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SponsoringBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager assigned inside the lock is seen fully built by threads that read it
   * without locking.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  SponsoringBaseActivity() {
    initContextListener();
  }

  /** This is a provider method used internally to give us generated components. */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two threads that both saw null do not each create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager. Override if a custom instance is needed.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Set before injecting, so repeated context callbacks do nothing.
      injected = true;
      ((SponsoringActivityInjector) generatedComponent()).injectActivity((SponsoringActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void initContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
