/*
 * Forwards an account id straight to TransactionRepository.getBalance, adding no mapping, caching
 * or error handling of its own.
 */
package app.invoices

import billing.balance.Balance
import domain.repository.TransactionRepository
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

/**
 * Yields the balance for one account as an Observable of Balance.
 */
interface BalanceUseCase : UseCase<BalanceUseCase.Input, Observable<Balance>> {

    data class Input(val accountId: UUID)

    /**
     * Its one method reads only accountId from the input and returns the repository's balance
     * stream as is.
     */
    class GetInvoicesImpl @Inject constructor(
        private val repository: TransactionRepository
    ) : BalanceUseCase {

        override fun execute(input: Input): Observable<Balance> {
            return repository.getBalance(input.accountId)
        }
    }
}
