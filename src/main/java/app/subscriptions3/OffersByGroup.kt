/*
 * Fetches the offers of one offer group from the offer service, treating a missing group id as
 * having no offers.
 */
package app.subscriptions3

import app.service.OfferService
import usecase.UseCase
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

interface OffersByGroup : UseCase<OffersByGroup.Input, Observable<List<Offer>>> {

    data class Input(val offerGroupId: Long?)

    class OffersByGroupImpl @Inject constructor(
            private val repository: OfferService
    ) : OffersByGroup {
        override fun execute(input: Input): Observable<List<Offer>> {
            // A null group id short-circuits to a single empty list without calling the service;
            // the smart cast lets the non-null id pass in the else branch.
            return when (input.offerGroupId) {
                null -> Observable.just(emptyList())
                else -> repository.getOffersByGroup(input.offerGroupId)
            }
        }
    }
}
