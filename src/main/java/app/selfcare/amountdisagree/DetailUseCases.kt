/*
 * Groups the self-care sending and subscription-period loading use cases under one injectable
 * type.
 */
package app.selfcare.amountdisagree

import domain.selfcare.SelfCareCaseUseCase
import subscription.periods.SubscriptionPeriodsUseCase

interface DetailUseCases {

    val sendSelfCareUseCase: SelfCareCaseUseCase

    val loadSubscriptionsUseCase: SubscriptionPeriodsUseCase
}
