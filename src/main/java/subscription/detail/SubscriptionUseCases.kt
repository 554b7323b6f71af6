/*
 * Bundles the self-care use case and the period status query for the subscription detail
 * presenter.
 */
package subscription.detail

import app.subscriptions2.PeriodStatusQuery
import domain.selfcare.SelfCareCaseUseCase

interface SubscriptionUseCases {

    val accountRepository: SelfCareCaseUseCase

    val subscriptionUseCase: PeriodStatusQuery

}
