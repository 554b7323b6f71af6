/*
 * Resolves the given Activity to a DeleteAccountActivity through DeleteAccountActivityResolver;
 * checkNotNullFromProvides throws a NullPointerException if the resolver returns null.
 */
package com.telmerio.vls.app.account.delete;

import android.app.Activity;

import dagger.internal.Preconditions;

/**
 * Provides the {@link DeleteAccountActivity}.
 */

public final class DeleteAccountActivityFactory {
  public static DeleteAccountActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(DeleteAccountActivityResolver.INSTANCE.resolve(activity));
  }
}
