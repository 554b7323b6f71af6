package subscriptions.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import app.mvp.PresenterOwner

/**
 * showError accepts null, unlike the groups view contract.
 */
interface SelfCareView : PresenterOwner<SelfCarePresenterContract> {
    fun showLoading()
    fun hideLoading()
    fun showError(throwable: Throwable?)
    fun showSubscriptions(subscriptions: List<PeriodItem>)
}
