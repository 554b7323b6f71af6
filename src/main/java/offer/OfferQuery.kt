/*
 * Fetches one Offer by id. OfferRepositoryQuery forwards offerId and the refresh flag from
 * OfferInput to OfferService.getOffer and returns its Observable unchanged; what refresh does is
 * decided by the service.
 */
package offer

import app.service.OfferService
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface OfferQuery : UseCase<OfferQuery.OfferInput, Observable<Offer>> {
    data class OfferInput(val offerId: Long, val refresh: Boolean) {
        /**
         * Prints as "Input(...)" rather than the default "OfferInput(...)".
         */
        override fun toString(): String = "Input(offerId=$offerId, refresh=$refresh)"
    }

    class OfferRepositoryQuery @Inject constructor(private val repository: OfferService) : OfferQuery {
        override fun execute(input: OfferInput): Observable<Offer> {
            return repository.getOffer(input.offerId, input.refresh)
        }
    }
}
