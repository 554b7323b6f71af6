/*
 * Use-case contract that takes an offer and a supplement, bundled together in Input, and returns
 * an observable list of offer items.
 */
package app.offers2

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import io.reactivex.rxjava3.core.Observable
import model.offer.Item as Item2
import usecase.UseCase

interface OfferSupplementUseCase : UseCase<OfferSupplementUseCase.Input, Observable<List<Item2>>> {
    data class Input(
        val offer: Offer,
        val supplement: Supplement
    )
}
