/*
 * Contract that SponsoringBaseFragment.inject calls on its component to inject a
 * SponsoringFragment.
 */
package com.telmerio.vls.app.sponsoring;

public interface SponsoringFragmentInjector {
  void injectFragment(SponsoringFragment fragment);
}
