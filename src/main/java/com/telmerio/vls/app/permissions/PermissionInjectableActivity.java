/*
 * Owns the component for a PermissionActivity and injects the activity once its context is
 * available. The constructor registers a listener that calls inject(), which runs only once
 * because of the injected flag. inject() takes generatedComponent(), which lazily builds an
 * ActivityComponentManager through the overridable createComponentManager() and asks it for the
 * component. That component is then viewed as PermissionActivityInjector. The default ViewModel
 * factory is also wrapped by Hilt's activity factory.
 */
package com.telmerio.vls.app.permissions;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class PermissionInjectableActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first read in componentManager() sees a fully built manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;
  PermissionInjectableActivity() {
    _init();
  }
  /**
   * Retrieves or creates the component manager for this activity
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two threads racing past the first check create only
        // one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  private void _init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
  protected void inject() {
    if(!injected){
      injected = true;
      ((PermissionActivityInjector) generatedComponent()).injectPermissionActivity(((PermissionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
  /**
   * Returns the generated component of this activity
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework's default factory to Hilt, which uses it as the fallback for ViewModels
    // it does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Providing component Manager
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
