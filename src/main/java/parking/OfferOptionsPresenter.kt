package parking

import app.service.OfferService
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import offers.OfferOptionsLoader

/**
 * Loads the park options of an offer and keeps the last loaded ones
 */
class OfferOptionsPresenter @Inject constructor(private val repository: OfferService) : OfferOptionsLoader {

    /**
     * Holds the last emitted list; stays empty until the first load emits, and is not cleared on
     * error.
     */
    override var options: List<Option> = emptyList()

    override fun execute(input: Offer): Observable<List<Option>> {
        // Each emission overwrites options as a side effect, so it only updates while the returned
        // stream is subscribed.
        return repository.getParkOptions(input.offerId)
                .doOnNext { this.options = it }
    }
}
