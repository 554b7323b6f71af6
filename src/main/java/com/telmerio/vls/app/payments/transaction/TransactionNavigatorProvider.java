/*
 * Supplies TransactionView by handing the TransactionDetailActivity to
 * TransactionDetailModule.provideView. A null result throws instead of reaching dependants.
 */
package com.telmerio.vls.app.payments.transaction;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TransactionNavigatorProvider {
    public static TransactionView provideNavigator(
            TransactionDetailModule module, TransactionDetailActivity context) {
        return Preconditions.checkNotNullFromProvides(module.provideView(context));
    }
}
