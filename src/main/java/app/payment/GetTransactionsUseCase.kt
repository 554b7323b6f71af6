/*
 * Loads a proof's document model from OfferService, keyed by the Proof's id, and returns the
 * service's Observable of Document untouched.
 */
package app.payment

import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import app.service.OfferService
import usecase.UseCase
import domain.account.Document
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Get transactions use case
 *
 */
interface GetTransactionsUseCase : UseCase<Proof, Observable<Document>> {
    class GetTransactionsUseCaseImpl @Inject constructor(private val repository: OfferService) :
        GetTransactionsUseCase {
        override fun execute(input: Proof): Observable<Document> {
            // Only input.id reaches the service; the other fields of the Proof are not used.
            return repository.getProofModel(input.id)
        }
    }
}
