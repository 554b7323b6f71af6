/*
 * Screen contract for subscription details: the presenter drives loading visibility and delivers
 * either statuses with their period or an error.
 */
package subscription.detail

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus

interface SubscriptionDetailView : PresenterOwner<SubscriptionDetailPresenter> {

    fun showSubscription(subscriptionStatus: List<SubscriptionStatus>, period: PeriodItem)

    fun hideLoading()

    fun showLoading()

    fun showError(error: Throwable)

}
