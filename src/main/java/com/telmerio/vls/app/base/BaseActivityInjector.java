/*
 * Contract through which the generated component injects a BaseActivity's members.
 */
package com.telmerio.vls.app.base;

public interface BaseActivityInjector {
  void inject(BaseActivity baseActivity);
}
