/*
 * Writes the given presenter into the fragment's presenter field directly, without any null check.
 */
package com.telmerio.vls.app.sponsoring;

public final class SponsoringFragmentMembersInjector {
  public static void injectPresenter(SponsoringFragment instance,
      SponsoringPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
