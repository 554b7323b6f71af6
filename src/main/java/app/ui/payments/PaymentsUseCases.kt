/*
 * Groups the balance and transactions use cases into one dependency; PaymentsModule builds the
 * instance.
 */
package app.ui.payments

import app.invoices.BalanceUseCase
import app.invoices.TransactionsUseCase

interface PaymentsUseCases {
    val balance: BalanceUseCase

    val transactions: TransactionsUseCase
}
