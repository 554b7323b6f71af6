/*
 * Activity base that lazily creates one ActivityComponentManager and uses its component to inject
 * the BaseActivity members. Both constructors register a context-available listener, so injection
 * is triggered by that callback rather than by subclasses, and the injected flag limits it to one
 * run. The default ViewModel factory is wrapped by the Hilt activity factory.
 */
package com.telmerio.vls.app.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseHiltActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  BaseHiltActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          // The second null check under the lock keeps this to at most one manager per activity
          // even when threads race.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the component call, so any re-entrant or repeated inject returns at once.
      injected = true;
      ((BaseActivityInjector) generatedComponent()).inject((BaseActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  BaseHiltActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseHiltActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped through dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories and is given the superclass factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the {@link ActivityComponentManager} that manages the Dagger
   * Hilt
   * component as it is needed by this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
