/*
 * Holder for the single subscription loading use case required by the self-care contract.
 */
package app.selfcare.terminate

import subscriptions.selfcare.SelfCareUseCases
import subscription.periods.SubscriptionPeriodsUseCase

class TerminateUseCasesImpl(
    override val loadSubscriptions: SubscriptionPeriodsUseCase
) : SelfCareUseCases
