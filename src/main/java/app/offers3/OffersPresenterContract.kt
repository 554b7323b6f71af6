/*
 * Presenter contract for the offers screen: ScreenPresenter plus a single load call, whose
 * subscription may also be null.
 */
package app.offers3

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription

interface OffersPresenterContract : ScreenPresenter {

    /**
     * groupOffersId may be null when no offer group applies.
     */
    fun loadOffers(
        subscription: Subscription?,
        groupOffersId: Long?
    )
}
