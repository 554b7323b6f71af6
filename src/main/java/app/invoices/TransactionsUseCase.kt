/*
 * Lists an account's transactions with each one linked to its offer. It zips the transaction
 * stream with the offer stream, which is reloaded when refresh is true. It then drops TO_INVOICE
 * entries and sets each remaining transaction's offer.
 */
package app.invoices

import app.service.OfferService
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import domain.repository.TransactionRepository
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface TransactionsUseCase : UseCase<TransactionsUseCase.Input, Observable<List<Transaction>>> {

    data class Input(val accountId: UUID, val refresh: Boolean)

    class TransactionsUseCaseImpl @Inject constructor(
        private val invoicesRepository: TransactionRepository,
        private val offersRepository: OfferService
    ) : TransactionsUseCase {

        private fun zipTransactionsWithOffers(payments: List<Transaction>, offers: List<Offer>): List<Transaction> {

            // Entries still TO_INVOICE are left out, so a list of only such entries yields an
            // empty list.
            val filtered = payments.filter { it.status != Status.TO_INVOICE }

            // This mutates the repository's Transaction objects in place. A missing offerId match
            // sets offer to null, and if several offers share an id the first one wins.
            filtered.forEach { payment ->
                payment.offer = offers.find { it.id == payment.offerId }
            }

            return filtered
        }

        override fun execute(input: Input): Observable<List<Transaction>> {

            // zip pairs the nth emission of each source and emits only once both have produced
            // one; an error from either source ends the result.
            return Observable.zip(
                    invoicesRepository.getTransactions(input.accountId),
                    offersRepository.getOffers(input.refresh),
                    { payments, offers -> zipTransactionsWithOffers(payments, offers)
                    }
            )
        }
    }
}
