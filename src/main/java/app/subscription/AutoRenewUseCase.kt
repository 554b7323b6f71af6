/*
 * Updates a subscription's auto-renewal flag, then rebuilds the input period item from the
 * subscription the service returns and pairs it with newly fetched statuses.
 */
package app.subscription

import app.service.SubscriptionService
import app.subscriptions2.AutoRenewalQuery
import app.subscriptions2.AutoRenewalQuery.AutoRenewalInput
import app.subscriptions2.AutoRenewalQuery.AutoRenewalOutput
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AutoRenewUseCase @Inject constructor(private val repository: SubscriptionService) : AutoRenewalQuery {

    override fun execute(input: AutoRenewalInput): Observable<AutoRenewalOutput> {
        val periodItem = input.periodItem
        val subscriptionId = periodItem.origin.subscriptionId
        return repository.updateAutoRenewal(input.accountId, subscriptionId, input.isAutoRenewal).flatMapSingle {
            // first throws when the returned subscription lacks the input period; inside
            // flatMapSingle that ends the stream with an error.
            val matchingPeriod = it.periods
                .first { period -> period.id == periodItem.origin.id }
            val updated = periodItem.copy(
                origin = matchingPeriod,
                subscription = it
            )
            // Statuses are requested only after an update result arrives, once per emitted
            // subscription.
            repository.getStatuses(
                input.accountId,
                subscriptionId
            ).map { statuses ->
                AutoRenewalOutput(updated, statuses)
            }
        }

    }

}
