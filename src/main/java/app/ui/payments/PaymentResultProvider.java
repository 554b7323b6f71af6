package app.ui.payments;

import subscribe.offer.Checks;

import app.invoices.TransactionsUseCase;

import javax.inject.Provider;

/**
 * Static factory that exposes the concrete transactions use case through the module's binding.
 */
public final class PaymentResultProvider implements Provider<TransactionsUseCase> {
    /**
     * The module's result passes through Checks.requireProvided before it is returned.
     */
    public static TransactionsUseCase provide(PaymentsModule module, TransactionsUseCase.TransactionsUseCaseImpl useCase) {
        return Checks.requireProvided(module.bindGetTransactions(useCase));
    }
}
