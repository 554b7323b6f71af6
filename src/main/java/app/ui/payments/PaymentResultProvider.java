/*
 * Exposes TransactionsUseCaseImpl as the TransactionsUseCase interface through
 * module.bindGetTransactions; checkNotNullFromProvides throws if the binding yields null.
 */
package app.ui.payments;

import dagger.internal.Preconditions;

import app.invoices.TransactionsUseCase;

import javax.inject.Provider;

public final class PaymentResultProvider {
    public static TransactionsUseCase provide(PaymentsModule module, TransactionsUseCase.TransactionsUseCaseImpl useCase) {
        return Preconditions.checkNotNullFromProvides(module.bindGetTransactions(useCase));
    }
}
