package com.telmerio.vls.app.shop.detail;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

import components.ComponentHolder;
import components.ComponentLookup;

import contextaware.OnContextAvailableListener;

/**
 * Activity base that injects ShopActivity's fields through the component found by ComponentLookup.
 */
public abstract class ShopActivityBase extends BaseActivity {
  private boolean injected = false;

  /**
   * Registering in the constructor makes injection run as soon as a context is available, before
   * any subclass code reads injected fields.
   */
  ShopActivityBase() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    // The flag makes injection happen at most once even if the listener fires again; it is not
    // thread-safe and assumes the main thread.
    if (!injected) {
      injected = true;
      ((ShopActivityInjector) ((ComponentHolder) ComponentLookup.lookup(this)).generatedComponent()).injectShopActivity(
          (ShopActivity) ComponentLookup.lookup(this));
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
