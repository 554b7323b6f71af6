package com.telmerio.vls.app.account.favorite;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

import b.b_2;

import component.ComponentHolder;
import component.ComponentLookup;

/**
 * Base for the favorites activity that injects its members once, when a context first becomes
 * available.
 */
public abstract class HiltFavoritesStationsActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * The listener is added in the constructor so that it is present before the first context
   * arrives.
   */
  HiltFavoritesStationsActivity() {
    this.registerContextListener();
  }

  @Override
  protected void inject() {
    // The guard prevents a second injection when the callback fires again.
    if (!injected) {
      injected = true;
      ((FavoritesStationsActivityComponent) ((ComponentHolder)
          ComponentLookup.lookup(this)).getComponent())
          .inject(((FavoritesStationsActivity) ComponentLookup.lookup(this)));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }
}
