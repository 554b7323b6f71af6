/*
 * Declares the single injection entry point for TransactionDetailActivity fields.
 */
package com.telmerio.vls.app.payments.transaction;

public interface TransactionActivityInjector {
    /**
     * Inject {@link TransactionDetailActivity}
     */
    void injectTransactionDetailActivity(TransactionDetailActivity activity);
}
