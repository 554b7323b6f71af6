package com.telmerio.vls.app.station;

import android.content.Context;

import contextaware.ContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

import components.ComponentHolder;
import components.ComponentLookup;

/**
 * Base activity that injects the station activity once a context is available.
 */
public abstract class StationBaseActivity extends BaseActivity {
  /* package */ StationBaseActivity() {
      registerContextListener();
  }

  /**
   * Keeps injection to one run if the listener fires again.
   */
  private boolean componentInjected = false;

  @Override
  protected void inject() {
      if (!componentInjected) {
          componentInjected = true;
          ((StationActivityInjector) ((ComponentHolder) ComponentLookup.find(this)).generatedComponent()).injectActivity((StationActivity) ComponentLookup.find(this));
      }
  }

  // Registers a listener that injects once a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
