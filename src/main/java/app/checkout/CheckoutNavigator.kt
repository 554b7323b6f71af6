/*
 * Presenter contract for checkout, used by the view to route URLs and register a card.
 */
package app.checkout

import app.mvp.ScreenPresenter
import io.reactivex.rxjava3.core.Completable

interface CheckoutNavigator : ScreenPresenter {

    fun shouldOverrideUrl(url: String): Boolean

    /**
     * The returned Completable does nothing until it is subscribed.
     */
    fun registerCard(orphan: Boolean, comeFromSelfcare: Boolean): Completable
}
