package com.telmerio.vls.app.account.reset;

import android.content.Context;

import b.b_2;

import com.telmerio.vls.app.base.BaseActivity;

import sm.c_2;
import sm.e_2;

/**
 * An activity for resetting a user's password.
 */
public abstract class ResetPasswordHiltActivity extends BaseActivity {
  private boolean injected7 = false;

  /**
   * Registration happens in the constructor so the listener exists before any context becomes
   * available.
   */
  ResetPasswordHiltActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to a single run even if the listener fires again or a subclass
    // calls inject directly.
    if (!injected7) {
      injected7 = true;
      ((ResetPasswordActivityInjector) ((c_2) e_2.a(this))
          .b1()).inject((ResetPasswordActivity) e_2.a(this));
    }
  }

  private void registerContextListener() {
    // Injection is deferred until the activity has a context, since the component lookup through
    // e_2 needs one.
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        ResetPasswordHiltActivity.this.inject();
      }
    });
  }
}
