/*
 * Arranges member injection for RenewalOffersActivity: the constructor registers a
 * context-available listener whose callback calls inject(), which fetches
 * RenewalOffersActivityInjector from the component holder. The injected flag is set before the
 * injector call, so injection runs once per instance even if inject() is reached again.
 */
package com.telmerio.vls.app.subscribe;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RenewalOffersInjectedActivity extends BaseActivity {
  private boolean injected = false;

  RenewalOffersInjectedActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RenewalOffersActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRenewalOffersActivity(((RenewalOffersActivity) UnsafeCasts.unsafeCast(this)));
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
