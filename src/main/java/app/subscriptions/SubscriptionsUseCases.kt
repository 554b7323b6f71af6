/*
 * Use-case holder for the subscriptions screen, which has a single loader.
 */
package app.subscriptions

import subscription.periods.SubscriptionPeriodsUseCase

interface SubscriptionsUseCases {
    val loadSubscriptions: SubscriptionPeriodsUseCase
}
