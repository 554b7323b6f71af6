package com.telmerio.vls.app.trips.details;

import android.content.Context;

import b.b_2;

import com.telmerio.vls.app.base.BaseActivity;

import sm.c_2;
import sm.e_2;

/**
 * Base for the trip activity that injects its fields once a context becomes available.
 */
public abstract class TripActivityBase extends BaseActivity {
  TripActivityBase() {
    // Registered in the constructor, so the listener is in place before any context is delivered.
    registerContextListener();
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Injection runs at most once, however often the listener fires.
    if (!injected) {
      injected = true;
      TripActivityInjector componentImpl = (TripActivityInjector) ((c_2) e_2.a(this)).b1();
      TripActivity castedActivity = (TripActivity) e_2.a(this);
      componentImpl.injectTripActivity(castedActivity);
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(    new b_2(){
      @Override
      public void a(Context context) {
        TripActivityBase.this.inject();
      }
    });
  }
}
