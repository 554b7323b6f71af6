/*
 * Bundles a SubscribeUseCase and a SubscriptionPaymentUseCase so the offer step receives both
 * together.
 */
package subscribe.offer

import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase

interface OfferStepDataProvider {
    val loadData: SubscribeUseCase
    val loadPackage: SubscriptionPaymentUseCase
}
