/*
 * Injects a SubscribeActivity's members once its context is available, using the
 * SubscribeActivityInjector taken from the component holder. The listener is registered in the
 * package-private constructor. The injected flag limits injection to one run per instance, however
 * many times inject() is called.
 */
package com.telmerio.vls.app.subscribe;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SubscribeInjectedActivity extends SubscribeBaseActivity {
  private boolean injected = false;

  SubscribeInjectedActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SubscribeActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSubscribeActivity(((SubscribeActivity) UnsafeCasts.unsafeCast(this)));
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
