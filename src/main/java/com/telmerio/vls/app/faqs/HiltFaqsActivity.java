/*
 * Gives a base activity Hilt injection. The constructor registers a listener, and once the
 * activity's context becomes available, inject casts the held component to FaqsActivityInjector
 * and injects the concrete FaqsActivity.
 */
package com.telmerio.vls.app.faqs;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFaqsActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before the context becomes
   * available.
   */
  HiltFaqsActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FaqsActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((FaqsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
