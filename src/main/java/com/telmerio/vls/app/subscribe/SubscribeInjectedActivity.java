package com.telmerio.vls.app.subscribe;

import android.content.Context;

import components.ComponentHolder;
import components.ComponentLookup;

/**
 * Base for the subscribe activity that performs member injection once, once a context is
 * available.
 */
public abstract class SubscribeInjectedActivity extends SubscribeBaseActivity {
  private boolean injected = false;

  SubscribeInjectedActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    // Guards against a second injection from the listener or subclasses.
    if (!injected) {
      injected = true;
      ((SubscribeActivityInjector) ((ComponentHolder) ComponentLookup.cast(this)).getComponent()).injectSubscribeActivity(((SubscribeActivity) ComponentLookup.cast(this)));
    }
  }

  // Injects the activity as soon as its context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new b.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }
}
