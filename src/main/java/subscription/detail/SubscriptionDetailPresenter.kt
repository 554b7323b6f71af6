/*
 * Presenter contract with a single entry point that loads the statuses for a given subscription
 * period.
 */
package subscription.detail

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem

interface SubscriptionDetailPresenter : ScreenPresenter {

    fun loadSubscription(period: PeriodItem)

}
