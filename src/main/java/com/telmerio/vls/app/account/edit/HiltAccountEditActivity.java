/*
 * Injects an AccountEditActivity's dependencies through its AccountEditActivityComponent as soon
 * as the activity's context becomes available. The constructor registers a context-available
 * listener that calls inject. The injected flag keeps the component injection to one run, even if
 * inject is also reached another way.
 */
package com.telmerio.vls.app.account.edit;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAccountEditActivity extends BaseActivity {
  private boolean injected = false;

  HiltAccountEditActivity() {
    this.registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountEditActivityComponent) ((GeneratedComponentManagerHolder)
          UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(((AccountEditActivity) UnsafeCasts.unsafeCast(this)));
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
