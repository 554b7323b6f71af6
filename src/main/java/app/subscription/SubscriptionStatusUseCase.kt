/*
 * Loads the current state of one subscription period by zipping its statuses with a fresh copy of
 * the subscription, adding the offer badge only for time-limited subscriptions with badges
 * enabled. Each zipped result rebuilds the input period item from the fresh subscription and is
 * stored in output before being emitted, so output throws on access until the first emission.
 */
package app.subscription

import app.service.OfferService
import app.service.SubscriptionService
import app.subscriptions2.PeriodStatusQuery
import app.subscriptions2.PeriodStatusQuery.PeriodStatusInput
import app.subscriptions2.PeriodStatusQuery.PeriodStatusOutput
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class SubscriptionStatusUseCase @Inject constructor(
    private val repository: SubscriptionService,
    private val offersRepository: OfferService
) : PeriodStatusQuery {

    override lateinit var output: PeriodStatusOutput

    override fun execute(input: PeriodStatusInput): Observable<PeriodStatusOutput> {
        val periodItem = input.periodItem
        val subscriptionId = periodItem.origin.subscriptionId
        val subscription = periodItem.subscription
        // Unless both conditions hold, the badge is never requested and the output badge is null.
        return if (subscription.isTimeLimited() && input.isBadgeEnabled) {
            // zip pairs the nth items of all sources, ends when any of them completes and fails on
            // the first error.
            Observable.zip(
                repository.getStatuses(
                    input.accountId,
                    subscriptionId
                ).toObservable(),
                repository.get(
                    input.accountId,
                    subscriptionId
                ),
                offersRepository.getBadge(subscription.badgeId)
            ) { statuses, subscription, badge ->
                val period = subscription.periods
                    .first { it.id == input.periodItem.origin.id }
                // The fresh subscription shadows the input one here; first throws, failing the
                // stream, if it no longer has the input period.
                val updated = input.periodItem.copy(origin = period, subscription = subscription)
                output = PeriodStatusOutput(
                    periodItem = updated,
                    statuses = statuses,
                    badge = badge
                )
                output
            }
        } else {
            Observable.zip(
                repository.getStatuses(
                    input.accountId,
                    subscriptionId
                ).toObservable(),
                repository.get(
                    input.accountId,
                    subscriptionId
                )
            ) { statuses, subscription ->
                val period = subscription.periods
                    .first { it.id == input.periodItem.origin.id }
                val updated = input.periodItem.copy(origin = period, subscription = subscription)

                output = PeriodStatusOutput(
                    periodItem = updated,
                    statuses = statuses,
                    badge = null
                )
                output
            }
        }
    }

}
