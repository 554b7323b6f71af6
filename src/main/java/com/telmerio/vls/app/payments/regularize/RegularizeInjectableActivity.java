/*
 * Injects a RegularizeActivity's fields once its context is available. The constructor registers a
 * listener that calls inject(). inject() asks the activity's generated component, viewed as
 * RegularizeActivityInjector, to fill those fields. Both casts fail at runtime unless this object
 * is a RegularizeActivity holding a generated component.
 */
package com.telmerio.vls.app.payments.regularize;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class RegularizeInjectableActivity extends BaseActivity {
  private boolean injected = false;
  RegularizeInjectableActivity() {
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
    // The flag turns any later call, whether from the listener or elsewhere, into a no-op.
    if(!injected){
      injected = true;
      ((RegularizeActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRegularizeActivity(((RegularizeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
