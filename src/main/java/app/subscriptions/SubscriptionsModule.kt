/*
 * Dependency bindings for the subscriptions screen. The period items fetcher serves as the loading
 * use case, which goes into the use-case holder. The presenter is exposed as SubscriptionsFlow and
 * the fragment as SubscriptionsView, and each binding is a plain upcast.
 */
package app.subscriptions

import com.telmerio.vls.app.subscriptions.SubscriptionsFragment
import com.telmerio.vls.app.subscriptions.SubscriptionsPresenter
import subscription.periods.SubscriptionPeriodsUseCase
import subscriptions.SubscriptionPeriodItemsFetcher

class SubscriptionsModule {

    fun bindLoadSubscriptions(impl: SubscriptionPeriodItemsFetcher): SubscriptionPeriodsUseCase = impl

    fun bindPresenter(impl: SubscriptionsPresenter): SubscriptionsFlow = impl

    fun provideUseCases(
            loadSubscriptions: SubscriptionPeriodsUseCase
    ) : SubscriptionsUseCases = SubscriptionsUseCasesImpl(loadSubscriptions)

    fun provideView(fragment: SubscriptionsFragment): SubscriptionsView {
        return fragment
    }
}
