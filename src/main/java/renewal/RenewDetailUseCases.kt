package renewal

import app.subscriptions2.AutoRenewalQuery
import subscription.detail.SubscriptionUseCases

/**
 * Use cases for the renew detail presenter
 */
interface RenewDetailUseCases : SubscriptionUseCases {

    /**
     * Update the auto renewal of a subscription
     */
    val updateAutoRenewal: AutoRenewalQuery
}
