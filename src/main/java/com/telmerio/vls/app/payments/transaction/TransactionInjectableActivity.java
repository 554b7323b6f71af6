package com.telmerio.vls.app.payments.transaction;

import android.content.Context;

import b.b_2;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * Base for TransactionDetailActivity that injects its members once the activity's context becomes
 * available.
 */
public abstract class TransactionInjectableActivity extends BaseActivity {
  private boolean injected = false;
  TransactionInjectableActivity() {
    _init();
  }
  private void _init() {
    // Injection is hooked to context availability so fields are set before the subclass uses them.
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }
  @Override
  protected void inject() {
    // Guards against injecting twice when the listener fires again.
    if(!injected){
      injected = true;
      ((TransactionActivityInjector) ((sm.c_2) sm.e_2.a(this)).b1()).injectTransactionDetailActivity(((TransactionDetailActivity) sm.e_2.a(this)));
    }
  }
}
