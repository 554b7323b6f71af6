/*
 * Groups the loaders the delivery step needs, for subscription data, the payment package, shops
 * and deliveries, into one injectable holder.
 */
package app.delivery2

import app.delivery.DeliveryQuery
import app.shops.ShopsLoader
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase

interface DeliveryUseCases {
    val loadData: SubscribeUseCase
    val loadPackage: SubscriptionPaymentUseCase
    val loadShops: ShopsLoader
    val loadDeliveries: DeliveryQuery
}
