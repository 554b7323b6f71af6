/*
 * Presenter contract for the subscriptions screen that exposes whether subscriptions are enabled.
 */
package app.subscriptions

import app.mvp.ScreenPresenter

interface SubscriptionsFlow : ScreenPresenter {

    val isSubscriptionsEnabled: Boolean
}
