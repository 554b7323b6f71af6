/*
 * Pairs the subscription data loader with the use case that prices the package.
 */
package com.telmerio.vls.app.subscribe

import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase

interface SubscribeUseCases {

    val loadData: SubscribeUseCase
    val loadPackage: SubscriptionPaymentUseCase

}
