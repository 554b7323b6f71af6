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
    private val view: SelfCareView,
    private val useCases: SelfCareUseCases,
    schedulers: SchedulerProvider,
    accountManager: SessionView
) : BasePresenter(view, useCases, schedulers, accountManager) {

  /**
   * Only past and current periods are requested; other period types are left out of this screen.
   */
  private val periodTypes = listOf(SubscriptionPeriod.Type.PAST, SubscriptionPeriod.Type.CURRENT)
  /**
   * Only LT subscriptions are listed by this presenter.
   */
  private val subscriptionTypes = listOf(Subscription.Type.LT)

  override fun getPeriodTypes(): List<SubscriptionPeriod.Type> = periodTypes

  /**
   * The base class takes the same view and use cases in its constructor, and these overrides hand
   * back those same instances.
   */
  override fun getUseCases(): SelfCareUseCases = useCases

  override fun getView(): SelfCareView = view

  override fun getSubscriptionTypes(): List<Subscription.Type> = subscriptionTypes
}
