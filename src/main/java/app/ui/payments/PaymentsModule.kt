/*
 * Ties the payments screen's interfaces to concrete classes. Each bind method returns its argument
 * typed as the interface. provideUseCases bundles the balance and transactions use cases into one
 * PaymentsUseCases object.
 */
package app.ui.payments

import com.telmerio.vls.app.payments.PaymentsFragment
import com.telmerio.vls.app.payments.PaymentsPresenter
import app.invoices.BalanceUseCase
import app.invoices.TransactionsUseCase

/**
 * Provides the dependencies of the payments screen
 */
class PaymentsModule {
    fun bindGetBalance(impl: BalanceUseCase.GetInvoicesImpl): BalanceUseCase = impl

    fun bindGetTransactions(impl: TransactionsUseCase.TransactionsUseCaseImpl): TransactionsUseCase = impl

    fun bindPresenter(impl: PaymentsPresenter): PaymentsPresenterContract = impl

    fun provideUseCases(
        getBalance: BalanceUseCase,
        getTransactions: TransactionsUseCase,
    ): PaymentsUseCases {
        // The anonymous object captures both arguments once, and its properties return those same
        // instances for its whole lifetime.
        return object : PaymentsUseCases {
            override val balance: BalanceUseCase = getBalance
            override val transactions: TransactionsUseCase = getTransactions
        }
    }

    fun bindView(fragment: PaymentsFragment): PaymentsView = fragment
}
