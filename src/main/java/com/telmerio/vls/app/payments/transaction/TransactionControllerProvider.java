/*
 * Turns a TransactionDetailPresenter into the TransactionPresenter type via
 * TransactionDetailModule.providePresenter, and throws if the module returns null.
 */
package com.telmerio.vls.app.payments.transaction;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TransactionControllerProvider {
    public static TransactionPresenter provideController(
            TransactionDetailModule module, TransactionDetailPresenter controller) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(controller));
    }
}
