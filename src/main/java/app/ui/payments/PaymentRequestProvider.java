/*
 * Exposes the GetInvoicesImpl implementation as BalanceUseCase through module.bindGetBalance,
 * throwing a NullPointerException if the module returns null.
 */
package app.ui.payments;

import dagger.internal.Preconditions;

import app.invoices.BalanceUseCase;

import javax.inject.Provider;

public final class PaymentRequestProvider {
    public static BalanceUseCase provide(PaymentsModule module, BalanceUseCase.GetInvoicesImpl useCase) {
        return Preconditions.checkNotNullFromProvides(module.bindGetBalance(useCase));
    }
}
