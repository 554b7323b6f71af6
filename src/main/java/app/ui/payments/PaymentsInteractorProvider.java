/*
 * Combines the balance and transactions use cases into one PaymentsUseCases via
 * module.provideUseCases, throwing a NullPointerException if the module returns null.
 */
package app.ui.payments;

import dagger.internal.Preconditions;

import app.invoices.BalanceUseCase;
import app.invoices.TransactionsUseCase;

import javax.inject.Provider;

public final class PaymentsInteractorProvider {
    public static PaymentsUseCases provide(PaymentsModule module, BalanceUseCase balanceUseCase, TransactionsUseCase transactionsUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideUseCases(balanceUseCase, transactionsUseCase));
    }
}
