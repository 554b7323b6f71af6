package com.telmerio.vls.app.subscriptions.details;

import android.content.Context;

import contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

import components.ComponentHolder;
import components.ComponentLookup;

/**
 * Base for the subscription details activity that injects its members once a context becomes
 * available.
 */
public abstract class SubscriptionActivityBase extends BaseActivity {

  /**
   * Keeps the injection to a single run, even if the context listener fires more than once.
   */
  private boolean injected68 = false;

  SubscriptionActivityBase() {
    // Registers in the constructor so the listener is in place before the activity's context first
    // becomes available.
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected68) {
      injected68 = true;
      ((SubscriptionActivityInjector) ((ComponentHolder) ComponentLookup.find(this)).getComponent())
          .inject(((SubscriptionActivity) ComponentLookup.find(this)));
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
