/*
 * Presenter contract for the subscribe screen, exposing its offer, use cases, loading, account
 * refresh and payment check.
 */
package com.telmerio.vls.app.subscribe

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import app.mvp.ScreenPresenter

interface SubscribeContract : ScreenPresenter {

    fun needsPayment(): Boolean

    fun loadData()
    fun refreshAccountInfo()

    val useCases: SubscribeUseCases
    val offer: Offer

}
