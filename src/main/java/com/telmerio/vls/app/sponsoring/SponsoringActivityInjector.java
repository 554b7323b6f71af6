/*
 * Single-method contract that SponsoringBaseActivity.inject calls on its component to inject a
 * SponsoringActivity.
 */
package com.telmerio.vls.app.sponsoring;

public interface SponsoringActivityInjector {
  void injectActivity(SponsoringActivity activity);
}
