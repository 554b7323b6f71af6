/*
 * Configures the shared BasePresenter for self-care by choosing which subscription periods and
 * types it receives. Nothing else is added here.
 */
package selfcare2

import app.mvp.SchedulerProvider
import app.mvp.SessionView
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import subscriptions.selfcare.BasePresenter
import subscriptions.selfcare.SelfCareUseCases
import subscriptions.selfcare.SelfCareView
import javax.inject.Inject

class SelfCarePresenter @Inject constructor(
    override val view: SelfCareView,
    override val useCases: SelfCareUseCases,
    schedulers: SchedulerProvider,
    accountManager: SessionView
) : BasePresenter(view, useCases, schedulers, accountManager) {

  /**
   * Passes past and current periods, and LT subscriptions only, to BasePresenter through these
   * overrides.
   */
  override val periodTypes = listOf(SubscriptionPeriod.Type.PAST, SubscriptionPeriod.Type.CURRENT)
  override val subscriptionTypes = listOf(Subscription.Type.LT)

}
