/*
 * Base activity that injects a TripActivity once its context is available. The constructor
 * registers a listener whose callback calls inject, which casts the component to
 * TripActivityInjector and runs injectTripActivity.
 */
package com.telmerio.vls.app.trips.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TripActivityBase extends BaseActivity {
  TripActivityBase() {
    registerContextListener();
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set first, so any further callback or direct inject call does nothing.
      injected = true;
      TripActivityInjector componentImpl = (TripActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      TripActivity castedActivity = (TripActivity) UnsafeCasts.unsafeCast(this);
      componentImpl.injectTripActivity(castedActivity);
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(    new OnContextAvailableListener(){
      @Override
      public void onContextAvailable(Context context) {
        TripActivityBase.this.inject();
      }
    });
  }
}
