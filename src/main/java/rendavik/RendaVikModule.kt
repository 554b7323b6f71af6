/*
 * Dagger module for the renewal list screen. The incoming Fragment is cast to
 * SelfCareRendaVikListFragment, which then serves as the RendaVikView, and RendaVikPresenter
 * serves as the presenter contract. Subscription loading is bound to
 * SubscriptionPeriodItemsFetcher and bundled with the alerts use case into RendaVikUseCasesImpl.
 */
package rendavik

import androidx.fragment.app.Fragment
import app.subscriptions3.AlertsByAccount
import com.telmerio.vls.app.selfcare.subscription.renew.SelfCareRendaVikListFragment
import dagger.Module
import dagger.Provides
import subscription.periods.SubscriptionPeriodsUseCase
import subscriptions.SubscriptionPeriodItemsFetcher

@Module
class RendaVikModule {

    @Provides
    fun asRenewListFragment(fragment: Fragment) = fragment as SelfCareRendaVikListFragment

    @Provides
    fun bindView(fragment: SelfCareRendaVikListFragment): RendaVikView = fragment

    @Provides
    fun bindPresenter(impl: RendaVikPresenter): RendaVikPresenterContract = impl

    @Provides
    fun bindLoadSubscriptionsUseCase(impl: SubscriptionPeriodItemsFetcher): SubscriptionPeriodsUseCase = impl

    @Provides
    fun createUseCases(
            loadSubscriptions: SubscriptionPeriodsUseCase,
            getAlerts: AlertsByAccount
    ): RendaVikUseCases {
        return RendaVikUseCasesImpl(
                loadSubscriptions,
                getAlerts
        )
    }

    class RendaVikUseCasesImpl(

            override val loadSubscriptions: SubscriptionPeriodsUseCase,
            override val getAlerts: AlertsByAccount

    ) : RendaVikUseCases

}
