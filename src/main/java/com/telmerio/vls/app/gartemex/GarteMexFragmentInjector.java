/*
 * Contract the component implements to inject a GarteMexFragment's members.
 */
package com.telmerio.vls.app.gartemex;

public interface GarteMexFragmentInjector {
  void injectFragment(GarteMexFragment Fragment);
}
