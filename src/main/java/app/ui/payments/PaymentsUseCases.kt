package app.ui.payments

import com.telmerio.vls.app.payments.usecases.BalanceUseCase
import com.telmerio.vls.app.payments.usecases.TransactionsUseCase

/**
 * Groups the screen's two use cases so they can be injected as one dependency.
 */
interface PaymentsUseCases {
    val balance: BalanceUseCase

    val transactions: TransactionsUseCase
}
