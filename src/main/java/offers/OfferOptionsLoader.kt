/*
 * Turns an Offer into an Observable list of Options, and also exposes an options list.
 */
package offers

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface OfferOptionsLoader : UseCase<Offer, Observable<List<Option>>> {

    val options: List<Option>
}
