/*
 * Wires the self-care screen together. The fragment serves as the view, and SelfCarePresenter
 * fills the presenter contract. SubscriptionPeriodItemsFetcher fills the periods use case, which
 * is wrapped into a SelfCareUseCases.
 */
package selfcare2

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.changeSupport.SelfCareChangeSupportFragment
import subscriptions.selfcare.SelfCarePresenterContract
import subscriptions.selfcare.SelfCareUseCases
import subscriptions.selfcare.SelfCareView
import subscription.periods.SubscriptionPeriodsUseCase
import subscriptions.SubscriptionPeriodItemsFetcher

class SelfCareModule {

  /**
   * The cast throws ClassCastException when given any other fragment type.
   */
  fun toSelfCareFragment(fragment: Fragment): SelfCareChangeSupportFragment =
      fragment as SelfCareChangeSupportFragment

  fun bindPresenter(impl: SelfCarePresenter): SelfCarePresenterContract = impl

  /**
   * Exposes the given periods use case as the loadSubscriptions property of SelfCareUseCases.
   */
  class LoadSubscriptionsUseCases(override val loadSubscriptions: SubscriptionPeriodsUseCase) :
      SelfCareUseCases

  fun bindLoadSubscriptions(impl: SubscriptionPeriodItemsFetcher): SubscriptionPeriodsUseCase =
      impl

  fun provideUseCases(loadSubscriptions: SubscriptionPeriodsUseCase): SelfCareUseCases =
      SelfCareModule.LoadSubscriptionsUseCases(loadSubscriptions)

  /**
   * The fragment itself is returned as the view, so it must implement SelfCareView.
   */
  fun provideView(fragment: SelfCareChangeSupportFragment): SelfCareView {
    return fragment
  }
}
