/*
 * Immutable holder that returns the injected subscription loader unchanged.
 */
package app.subscriptions

import subscription.periods.SubscriptionPeriodsUseCase

class SubscriptionsUseCasesImpl(
        override val loadSubscriptions: SubscriptionPeriodsUseCase
) : SubscriptionsUseCases
