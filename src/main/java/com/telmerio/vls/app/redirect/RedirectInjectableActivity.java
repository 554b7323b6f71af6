/*
 * Injects a RedirectionActivity's fields once its context is available. The constructor registers
 * a listener that calls inject(). inject() views the generated component as
 * RedirectionActivityInjector and passes it this activity. Both casts fail unless this object is a
 * RedirectionActivity with a generated component.
 */
package com.telmerio.vls.app.redirect;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class RedirectInjectableActivity extends BaseActivity {
  private boolean injected = false;
  RedirectInjectableActivity() {
    _init();
  }
  private void _init() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
  @Override
  protected void inject() {
    // Later calls return without injecting again.
    if(!injected){
      injected = true;
      ((RedirectionActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRedirectionActivity(((RedirectionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
