package com.telmerio.vls.app.account.edit;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

import b.b_2;

import component.ComponentHolder;
import component.ComponentLookup;

/**
 * Base for the account edit activity that injects its members once, when a context first becomes
 * available.
 */
public abstract class HiltAccountEditActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * Registering in the constructor means the listener already exists when a context is delivered.
   */
  HiltAccountEditActivity() {
    this.registerContextListener();
  }

  @Override
  protected void inject() {
    // Injection runs at most once per instance.
    if (!injected) {
      injected = true;
      ((AccountEditActivityComponent) ((ComponentHolder)
          ComponentLookup.lookup(this)).getComponent())
          .inject(((AccountEditActivity) ComponentLookup.lookup(this)));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }
}
