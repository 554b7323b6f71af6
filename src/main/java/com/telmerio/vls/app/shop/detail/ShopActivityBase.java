/*
 * Injects the shop activity's fields once, as soon as its context becomes available. The
 * constructor registers a listener whose callback calls inject. inject casts this activity to a
 * component holder, treats its generated component as a ShopActivityInjector and passes the
 * activity to it.
 */
package com.telmerio.vls.app.shop.detail;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Activity base that injects ShopActivity's fields through the component found by UnsafeCasts.
 */
public abstract class ShopActivityBase extends BaseActivity {
  private boolean injected = false;

  ShopActivityBase() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    // The flag turns later calls into no-ops, so the fields are set only once.
    if (!injected) {
      injected = true;
      ((ShopActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectShopActivity(
          (ShopActivity) UnsafeCasts.unsafeCast(this));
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
