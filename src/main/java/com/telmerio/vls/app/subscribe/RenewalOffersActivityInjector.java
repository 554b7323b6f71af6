/*
 * Contract the component implements to inject a RenewalOffersActivity's members.
 */
package com.telmerio.vls.app.subscribe;

public interface RenewalOffersActivityInjector {
  void injectRenewalOffersActivity(RenewalOffersActivity Activity);
}
