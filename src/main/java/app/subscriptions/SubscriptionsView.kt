/*
 * View contract that the subscriptions presenter drives with progress, generic errors, loading
 * errors and period lists.
 */
package app.subscriptions

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem

interface SubscriptionsView : PresenterOwner<SubscriptionsFlow> {

    fun showProgress()
    fun hideProgress()
    fun showError(throwable: Throwable)
    fun showPeriods(items: List<PeriodItem>)
    fun showLoadSubscriptionsError(error: Throwable)
}
