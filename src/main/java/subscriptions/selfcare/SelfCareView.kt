package subscriptions.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import app.mvp.PresenterOwner

/**
 * The screens implement showError through their base screen (BaseFragment.showError).
 */
interface SelfCareView : PresenterOwner<SelfCarePresenterContract> {
    fun showLoading()
    fun hideLoading()
    fun showError(throwable: Throwable)
    fun showSubscriptions(subscriptions: List<PeriodItem>)
}
