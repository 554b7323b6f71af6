/*
 * Bundles the five use cases the payment step needs under one type so they can be passed around as
 * a single dependency.
 */
package app.subscribe.payment

import app.accounts.GetAccount
import app.offers.OffersCguUseCase
import app.subscribe.tracking.ConfirmSubscriptionUseCase
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase

interface PaymentUseCases {
    val loadData: SubscribeUseCase
    val loadPackage: SubscriptionPaymentUseCase
    val getAccount: GetAccount
    val downloadCgau: OffersCguUseCase
    val subscribeOffer: ConfirmSubscriptionUseCase
}
