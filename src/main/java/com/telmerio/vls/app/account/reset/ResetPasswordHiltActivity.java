package com.telmerio.vls.app.account.reset;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.ResetPasswordActivity;
import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * An activity for resetting a user's password.
 */
public abstract class ResetPasswordHiltActivity extends BaseActivity {
  private boolean injected7 = false;

  /**
   * Registration happens in the constructor so the listener exists before any context becomes
   * available.
   */
  protected ResetPasswordHiltActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to a single run even if the listener fires again or a subclass
    // calls inject directly.
    if (!injected7) {
      injected7 = true;
      ((ResetPasswordActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).inject((ResetPasswordActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    // Injection is deferred until the activity has a context, since the component lookup through
    // UnsafeCasts needs one.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        ResetPasswordHiltActivity.this.inject();
      }
    });
  }
}
