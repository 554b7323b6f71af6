/*
 * Exposes the use case that loads subscription periods.
 */
package subscriptions.selfcare

import subscription.periods.SubscriptionPeriodsUseCase

interface SelfCareUseCases {
    val loadSubscriptions: SubscriptionPeriodsUseCase
}
