/*
 * Loads a subscription, takes its first period, fetches that period's offer and maps both into a
 * PeriodItem of type CURRENT. Each emitted item is also stored in output.
 */
package app.booking

import app.mapper.PeriodItemMapper
import app.service.OfferService
import app.service.SubscriptionService
import app.usecase.SubscriptionPeriodUseCase
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class SubscriptionPeriodFetcher @Inject constructor(
    private val subscriptionsRepository: SubscriptionService,
    private val offersRepository: OfferService
) : SubscriptionPeriodUseCase {
    /**
     * Unset until the first emission; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var output: PeriodItem

    /**
     * Execute the use case.
     * @param input the use case input
     * @return the use case result as an [Observable]
     */
    override fun execute(input: SubscriptionPeriodUseCase.SubscriptionPeriodInput): Observable<PeriodItem> {
        return subscriptionsRepository
            .get(input.accountId, input.subscriptionId, false)
            .flatMap { subscription ->
                val period = subscription.periods.first()

                // flatMap keeps earlier offer lookups alive if the subscription emits again.
                offersRepository.getOffer(period.offerId, false)
                    .map { offer ->
                        PeriodItemMapper.createPeriodItem(
                            period,
                            subscription,
                            emptyList(),
                            offer,
                            SubscriptionPeriod.Type.CURRENT
                        )
                    }
            }
            .doOnNext { output = it }
    }
}
