/*
 * Fetches an offer item's document by passing the item's id and false to the offer service. It
 * keeps no state between calls.
 */
package app.stations.query

import app.offers2.InvoiceListUseCase
import app.service.OfferService
import domain.account.Document
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import model.offer.Item as Item2

class StationFetchUseCaseImpl @Inject constructor(
    private val repository: OfferService
) : InvoiceListUseCase {
    override fun execute(input: Item2): Observable<Document> {
        return repository.getItemDocument(input.id, false)
    }
}
