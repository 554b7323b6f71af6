/*
 * Dependency bindings for the self-care screen that terminates subscriptions. The period items
 * fetcher serves as the subscription loading use case, and that use case is wrapped in the
 * terminate use-case holder. The terminate list fragment serves as the self-care view and the
 * terminate presenter as the presenter contract. Every binding is a plain upcast.
 */
package app.selfcare.terminate

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.subscription.terminate.SelfCareSubscriptionTerminateListFragment
import subscriptions.selfcare.SelfCarePresenterContract
import subscriptions.selfcare.SelfCareUseCases
import subscriptions.selfcare.SelfCareView
import subscription.periods.SubscriptionPeriodsUseCase
import subscriptions.SubscriptionPeriodItemsFetcher

class TerminateSubscriptionsModule {

    fun bindLoadSubscriptions(impl: SubscriptionPeriodItemsFetcher): SubscriptionPeriodsUseCase = impl

    fun bindPresenter(impl: TerminateSubscriptionsPresenter): SelfCarePresenterContract = impl

    fun provideUseCases(
        loadSubscriptions: SubscriptionPeriodsUseCase
    ): SelfCareUseCases = TerminateUseCasesImpl(loadSubscriptions)


    fun provideView(fragment: SelfCareSubscriptionTerminateListFragment): SelfCareView = fragment


    /**
     * Unchecked cast: any fragment other than the terminate list fragment throws
     * ClassCastException.
     */
    fun asTerminateFragment(fragment: Fragment): SelfCareSubscriptionTerminateListFragment {
        return fragment as SelfCareSubscriptionTerminateListFragment
    }
}
