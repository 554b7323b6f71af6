/*
 * Injects a GarteMexActivity's members from the component the activity exposes through
 * GeneratedComponentManagerHolder, triggered by a context-available listener registered at
 * construction. The injected flag limits injection to one run per instance, whatever else calls
 * inject().
 */
package com.telmerio.vls.app.gartemex;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GarteMexInjectedActivity extends BaseActivity {
  private boolean injected = false;

  GarteMexInjectedActivity() {
    // Registered here so the listener exists before any context is dispatched.
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GarteMexActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity(((GarteMexActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  // Injects the activity as soon as its context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
