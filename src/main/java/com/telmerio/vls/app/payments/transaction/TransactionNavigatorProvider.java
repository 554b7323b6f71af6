package com.telmerio.vls.app.payments.transaction;

import javax.inject.Provider;

import tm.b_2;

/**
 * Hands the activity to the module, which returns it as the TransactionView.
 */
public final class TransactionNavigatorProvider implements Provider<TransactionView> {
    public static TransactionView provideNavigator(
            TransactionDetailModule module, TransactionDetailActivity context) {
        return b_2.d(module.provideView(context));
    }
}
