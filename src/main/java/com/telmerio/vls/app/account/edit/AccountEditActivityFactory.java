package com.telmerio.vls.app.account.edit;

import android.app.Activity;

import provision.ProvisionChecks;

/**
 * Provides the {@link AccountEditActivity}.
 */

public final class AccountEditActivityFactory {
  /**
   * Casts the activity to AccountEditActivity and fails if the result is null.
   */
  public static AccountEditActivity provideActivity(Activity activity) {
    return ProvisionChecks.checkNotNull(AccountEditActivityCaster.INSTANCE.asAccountEditActivity(activity));
  }
}
