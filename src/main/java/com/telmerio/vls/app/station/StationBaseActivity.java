/*
 * Injects StationActivity's dependencies once per instance: the constructor registers a context
 * listener, and when the context becomes available inject casts this to
 * GeneratedComponentManagerHolder, takes its component as a StationActivityInjector and passes
 * itself in.
 */
package com.telmerio.vls.app.station;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StationBaseActivity extends BaseActivity {
  /* package */ StationBaseActivity() {
      registerContextListener();
  }

  /**
   * Set before the injector call, so later context callbacks or direct calls skip injecting again.
   */
  private boolean componentInjected = false;

  @Override
  protected void inject() {
      if (!componentInjected) {
          componentInjected = true;
          ((StationActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((StationActivity) UnsafeCasts.unsafeCast(this));
      }
  }

  // Registers a listener that injects once a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
