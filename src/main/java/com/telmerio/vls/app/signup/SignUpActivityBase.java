/*
 * Injects the sign-up activity's fields once, when its context becomes available. The constructor
 * registers a listener whose callback calls inject. inject casts this activity to a component
 * holder, treats its generated component as a SignUpActivityInjector and hands it the activity.
 */
package com.telmerio.vls.app.signup;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Activity base that injects SignUpActivity's fields through the component found by
 * UnsafeCasts.
 */
public abstract class SignUpActivityBase extends BaseActivity {
  private boolean injected = false;

  SignUpActivityBase() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    // The flag ensures that a repeated callback does not inject the fields a second time.
    if (!injected) {
      injected = true;
      ((SignUpActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSignUpActivity(
          (SignUpActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
