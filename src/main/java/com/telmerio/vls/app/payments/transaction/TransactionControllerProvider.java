package com.telmerio.vls.app.payments.transaction;

import javax.inject.Provider;

import tm.b_2;

/**
 * Exposes TransactionDetailPresenter under the TransactionPresenter type through the module.
 */
public final class TransactionControllerProvider implements Provider<TransactionPresenter> {
    public static TransactionPresenter provideController(
            TransactionDetailModule module, TransactionDetailPresenter controller) {
        return b_2.d(module.providePresenter(controller));
    }
}
