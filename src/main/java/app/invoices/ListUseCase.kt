/*
 * Lists an account's transactions by handing the input's two fields to
 * TransactionRepository.getTransactions and returning its stream unchanged.
 */
package app.invoices

import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import domain.repository.TransactionRepository
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface ListUseCase : UseCase<ListUseCase.Input, Observable<List<Transaction>>> {

    data class Input(val accountId: UUID, val showRegulationId: Boolean)

    class ListUseCaseBuilder @Inject constructor(
        private val invoicesRepository: TransactionRepository
    ) : ListUseCase {

        override fun execute(input: Input): Observable<List<Transaction>> {

            // Only showRegulationId is passed by name, so any other parameters of getTransactions
            // keep their defaults.
            return invoicesRepository.getTransactions(input.accountId, showRegulationId = input.showRegulationId)
        }
    }
}
