package app.invoices

import billing.balance.Balance2
import domain.repository.TransactionRepository
import fo.m_2
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

/**
 * Yields the balance for one account as an m_2 of Balance2.
 */
interface BalanceUseCase : UseCase<BalanceUseCase.Input, m_2<Balance2>> {

    data class Input(val accountId: UUID)

    class GetInvoicesImpl @Inject constructor(
        private val repository: TransactionRepository
    ) : BalanceUseCase {

        /**
         * Passes the account id straight to the repository, with no mapping or caching.
         */
        override fun execute(input: Input): m_2<Balance2> {
            return repository.getBalance(input.accountId)
        }
    }
}
