package com.telmerio.vls.app.payments.transaction;

import android.app.Activity;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the current Activity as a TransactionDetailActivity through ActivityModule.
 */
public final class TransactionDetailActivityProvider implements Provider<TransactionDetailActivity> {
    public static TransactionDetailActivity provideTransactionDetailActivity(
            Activity activity) {
        return b_2.d(ActivityModule.INSTANCE.toTransactionDetailActivity(activity));
    }
}
