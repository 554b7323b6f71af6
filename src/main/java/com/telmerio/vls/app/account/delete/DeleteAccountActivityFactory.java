package com.telmerio.vls.app.account.delete;

import android.app.Activity;

import provision.ProvisionChecks;

/**
 * Provides the {@link DeleteAccountActivity}.
 */

public final class DeleteAccountActivityFactory {
  /**
   * Resolves the activity as a DeleteAccountActivity and fails if the result is null.
   */
  public static DeleteAccountActivity provideActivity(Activity activity) {
    return ProvisionChecks.checkNotNull(DeleteAccountActivityResolver.INSTANCE.resolve(activity));
  }
}
