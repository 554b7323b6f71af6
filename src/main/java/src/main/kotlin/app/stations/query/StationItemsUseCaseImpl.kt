/*
 * Loads the items for an offer and supplement pair from the offer service. The latest emitted list
 * is kept in items, which stays empty until the first emission.
 */
package app.stations.query

import app.offers2.OfferSupplementUseCase
import app.service.OfferService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import model.offer.Item as Item2

class StationItemsUseCaseImpl @Inject constructor(
    private val repository: OfferService
) : OfferSupplementUseCase {
    var items = emptyList<Item2>()

    override fun execute(input: OfferSupplementUseCase.Input): Observable<List<Item2>> {
        return repository.getItems(input.offer.id, input.supplement.id).doOnNext {
            items = it
        }
    }
}
