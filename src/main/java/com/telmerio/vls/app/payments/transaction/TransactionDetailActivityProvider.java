/*
 * Narrows the current Activity to TransactionDetailActivity via
 * ActivityModule.toTransactionDetailActivity, so dependants get the concrete type. A null result
 * throws.
 */
package com.telmerio.vls.app.payments.transaction;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TransactionDetailActivityProvider {
    public static TransactionDetailActivity provideTransactionDetailActivity(
            Activity activity) {
        return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.toTransactionDetailActivity(activity));
    }
}
