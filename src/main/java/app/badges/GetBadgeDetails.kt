/*
 * Fetches the document for a badge by passing the badge id to OfferService.getBadgeDocument, with
 * the second argument always set to false, and returns that Observable unchanged.
 */
package app.badges

import app.service.OfferService
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import domain.account.Document
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface GetBadgeDetails : UseCase<Badge, Observable<Document>> {

    class GetBadgeDetailsImpl @Inject constructor(
        private val repository: OfferService
    ) : GetBadgeDetails {

        override fun execute(input: Badge): Observable<Document> {
            return repository.getBadgeDocument(input.id, false)
        }
    }
}
