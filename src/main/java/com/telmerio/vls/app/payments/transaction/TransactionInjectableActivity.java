/*
 * Injects a TransactionDetailActivity's fields once its context is available. The constructor
 * registers a listener that calls inject(). inject() views the activity's generated component as
 * TransactionActivityInjector and passes it this activity. Both casts fail at runtime unless this
 * object really is a TransactionDetailActivity with a generated component.
 */
package com.telmerio.vls.app.payments.transaction;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class TransactionInjectableActivity extends BaseActivity {
  private boolean injected = false;
  TransactionInjectableActivity() {
    _init();
  }
  private void _init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
  @Override
  protected void inject() {
    // The flag makes repeated calls, from the listener or elsewhere, do nothing after the first.
    if(!injected){
      injected = true;
      ((TransactionActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTransactionDetailActivity(((TransactionDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
