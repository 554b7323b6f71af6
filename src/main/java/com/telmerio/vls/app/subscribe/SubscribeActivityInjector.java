/*
 * Contract the component implements to inject a SubscribeActivity's members.
 */
package com.telmerio.vls.app.subscribe;

public interface SubscribeActivityInjector {
  void injectSubscribeActivity(SubscribeActivity Activity);
}
