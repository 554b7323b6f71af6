package com.telmerio.vls.app.account.delete;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

import b.b_2;

import component.ComponentHolder;
import component.ComponentLookup;

/**
 * Base for the delete account activity that injects its members once, when a context first becomes
 * available.
 */
public abstract class HiltDeleteAccountActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * The listener is registered in the constructor so that it is in place before any context is
   * delivered.
   */
  HiltDeleteAccountActivity() {
    this.registerContextListener();
  }

  @Override
  protected void inject() {
    // The guard keeps injection to a single run even if the callback fires more than once.
    if (!injected) {
      injected = true;
      ((DeleteAccountActivityComponent) ((ComponentHolder)
          ComponentLookup.lookup(this)).getComponent())
          .inject(((DeleteAccountActivity) ComponentLookup.lookup(this)));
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
