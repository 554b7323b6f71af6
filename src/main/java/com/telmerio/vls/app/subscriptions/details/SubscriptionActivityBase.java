/*
 * Injects the subscription activity through its Hilt component once a context becomes available.
 * The constructor registers a listener whose callback calls inject, which reads the component held
 * by this object and hands the concrete SubscriptionActivity to its SubscriptionActivityInjector.
 */
package com.telmerio.vls.app.subscriptions.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SubscriptionActivityBase extends BaseActivity {

  /**
   * Keeps inject to a single run per instance even if the callback fires again.
   */
  private boolean injected68 = false;

  SubscriptionActivityBase() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected68) {
      injected68 = true;
      ((SubscriptionActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(((SubscriptionActivity) UnsafeCasts.unsafeCast(this)));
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
