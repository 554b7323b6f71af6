/*
 * Contract the component implements to inject a GarteMexActivity's members.
 */
package com.telmerio.vls.app.gartemex;

public interface GarteMexActivityInjector {
  void injectActivity(GarteMexActivity Activity);
}
