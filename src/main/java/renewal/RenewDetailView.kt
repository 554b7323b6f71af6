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
     * Hide progress view and show the final screen: the renewal is stopped
     */
    fun showRenewalStopped()

    /**
     * Show error
     */
    override fun showError(error: Throwable)
}
