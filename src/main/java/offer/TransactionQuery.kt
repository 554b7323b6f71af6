/*
 * Fetches one Transaction for an account. TransactionRepositoryQuery forwards accountId and
 * transactionId to TransactionRepository.getTransaction and returns its Observable as is. It uses
 * the same repository as TransactionDocumentQuery, which fetches the proof instead.
 */
package offer

import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import domain.repository.TransactionRepository
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface TransactionQuery : UseCase<TransactionQuery.TransactionInput, Observable<Transaction>> {

    /**
     * Has the same fields as TransactionDocumentInput but is a separate type, so one cannot be
     * passed where the other is expected.
     */
    data class TransactionInput(
            val accountId: UUID,
            val transactionId: UUID
    ) {
        override fun toString(): String = "Input(accountId=$accountId, transactionId=$transactionId)"
    }

    class TransactionRepositoryQuery @Inject constructor(private val repository: TransactionRepository) : TransactionQuery {
        override fun execute(input: TransactionInput): Observable<Transaction> {
            return repository.getTransaction(input.accountId, input.transactionId)
        }
    }
}
