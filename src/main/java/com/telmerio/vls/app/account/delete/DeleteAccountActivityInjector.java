/*
 * Stores the presenter straight into the activity's presenter field by assignment, with no null
 * check.
 */
package com.telmerio.vls.app.account.delete;

/**
 * Instance injector for the `DeleteAccountActivity`.
 */

public final class DeleteAccountActivityInjector {
  public static void injectPresenter(DeleteAccountActivity instance,
      DeleteAccountContract presenter) {
    instance.presenter = presenter;
  }
}
