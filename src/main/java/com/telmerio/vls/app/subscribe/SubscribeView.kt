package com.telmerio.vls.app.subscribe

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.Order
import app.mvp.PresenterOwner
import com.telmerio.vls.app.pay.PayListener
import app.subscribe.tracking.SubscribeUseCase.SubscribeOutput
import model.offer.PackageInfo as PackageInfo2

interface SubscribeView : PresenterOwner<SubscribeContract> {

    fun showSubscription(offer: Offer, periodItem: PeriodItem?)

    /**
     * Shows the package priced by the payment use case, after a successful load and each time a
     * step prices it again.
     */
    fun showPackage(packageInfo: PackageInfo2)

    /**
     * The user needs to complete its account before selling a package to him.
     *
     * @see [com.telmerio.cyclocity.vls.domain.accounts.AccountsException.NotCompleted]
     */
    fun showAccountNotCompleted()

    /**
     * Displays that the user is not eligible to the offer
     *
     * [com.telmerio.cyclocity.vls.domain.offers.OffersException.NotEligible]
     */
    fun showNotEligible()

    /**
     * Called only after a successful load, once the badge and package are updated.
     */
    fun showLoadedData(output: SubscribeOutput)

    fun showError(throwable: Throwable)

    fun showLoading()

    /**
     * Shows the state kept by the last load, without loading again.
     */
    fun showAccountInfo(output: SubscribeOutput)

    /**
     * The listener receives the payment result once the payment screen is done.
     */
    fun showPaymentScreen(order: Order, listener: PayListener)

}
