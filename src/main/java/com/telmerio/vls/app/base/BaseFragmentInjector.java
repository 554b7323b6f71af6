/*
 * Contract through which the generated component injects a BaseFragment's members.
 */
package com.telmerio.vls.app.base;

public interface BaseFragmentInjector {
  void inject(BaseFragment baseFragment);
}
