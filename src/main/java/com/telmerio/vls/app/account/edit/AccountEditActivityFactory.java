/*
 * Narrows the Activity to an AccountEditActivity through AccountEditActivityCaster's
 * asAccountEditActivity; checkNotNullFromProvides throws a NullPointerException if that returns
 * null.
 */
package com.telmerio.vls.app.account.edit;

import android.app.Activity;

import dagger.internal.Preconditions;

/**
 * Provides the {@link AccountEditActivity}.
 */

public final class AccountEditActivityFactory {
  public static AccountEditActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(AccountEditActivityCaster.INSTANCE.asAccountEditActivity(activity));
  }
}
