package renewal

import subscription.detail.SubscriptionDetailView

/**
 *  Views for subscription renewal details
 */
interface RenewDetailView : SubscriptionDetailView {

    /**
     * Show progress view
     */
    fun showProgress()

    /**
     * Hide progress view
     */
    fun hideProgress()

    /**
     * Show error
     */
    override fun showError(error: Throwable)
}
