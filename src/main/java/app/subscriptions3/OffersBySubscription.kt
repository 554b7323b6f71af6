/*
 * Fetches the offers tied to one subscription of an account from the offer service. The renewal
 * type is fixed rather than taken from the input.
 */
package app.subscriptions3

import app.service.OfferService
import usecase.UseCase
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalType
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject

interface OffersBySubscription : UseCase<OffersBySubscription.Input, Observable<List<Offer>>> {

    data class Input(
            val accountId: UUID,
            val subscriptionId: UUID
    )

    class OffersBySubscriptionImpl @Inject constructor(
            private val repository: OfferService
    ) : OffersBySubscription {
        override fun execute(input: Input): Observable<List<Offer>> {
            // MANUAL is always passed here, so callers cannot ask for offers of any other renewal
            // type through this use case.
            return repository.getSubscriptionOffers(
                    input.accountId,
                    input.subscriptionId,
                    RenewalType.MANUAL
            )
        }
    }
}
