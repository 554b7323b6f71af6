package renewal

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import subscription.detail.SubscriptionDetailPresenter

/**
 * Presenter for Renew Subscription
 */
interface RenewDetailPresenter : SubscriptionDetailPresenter {

    /**
     * Select [periodItem]
     */
    fun onPeriodSelected(periodItem: PeriodItem)
}
