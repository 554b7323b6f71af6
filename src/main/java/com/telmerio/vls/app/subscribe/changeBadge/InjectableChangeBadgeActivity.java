/*
 * Injects dependencies into this activity, which must be a ChangeBadgeActivity, once a context is
 * available. The constructor registers a listener that calls inject(), which fetches the component
 * from the holder as a ChangeBadgeInjector and passes it this activity. The injected flag makes
 * every later call do nothing.
 */
package com.telmerio.vls.app.subscribe.changeBadge;

import android.content.Context;

import com.telmerio.vls.app.subscribe.SubscribeBaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableChangeBadgeActivity extends SubscribeBaseActivity {

  /**
   * Used as a flag to check if Hilt has been injected once into this Activity (we only need to inject once).
   */
  private boolean injected = false;

  InjectableChangeBadgeActivity() {
    super();
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a nested inject() call during injection returns without injecting
      // twice.
      injected = true;
      ((ChangeBadgeInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectActivity((ChangeBadgeActivity) UnsafeCasts.unsafeCast(this));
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
