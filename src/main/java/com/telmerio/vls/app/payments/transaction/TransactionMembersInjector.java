/*
 * Assigns the injected TransactionPresenter directly to the activity's package-visible presenter
 * field.
 */
package com.telmerio.vls.app.payments.transaction;

public final class TransactionMembersInjector {
    public static void setController(TransactionDetailActivity instance,
            TransactionPresenter controller) {
        instance.presenter = controller;
    }
}
