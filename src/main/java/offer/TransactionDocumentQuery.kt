/*
 * Fetches a transaction's proof document as a byte stream. TransactionDocumentRepositoryQuery
 * forwards the account and transaction ids to TransactionRepository.getTransactionProof and
 * returns its Observable of InputStream directly.
 */
package offer

import domain.repository.TransactionRepository
import io.reactivex.rxjava3.core.Observable
import java.io.InputStream
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface TransactionDocumentQuery : UseCase<TransactionDocumentQuery.TransactionDocumentInput, Observable<InputStream>> {

    data class TransactionDocumentInput(
            val accountId: UUID,
            val transactionId: UUID
    ) {
        override fun toString(): String = "Input(accountId=$accountId, transactionId=$transactionId)"
    }

    /**
     * Nothing here reads or closes the emitted InputStream, so closing it falls to whoever
     * consumes the emission.
     */
    class TransactionDocumentRepositoryQuery @Inject constructor(private val repository: TransactionRepository) : TransactionDocumentQuery {
        override fun execute(input: TransactionDocumentInput): Observable<InputStream> {
            return repository.getTransactionProof(input.accountId, input.transactionId)
        }
    }
}
