/*
 * Presenter contract for the self-care screen that closes the account.
 */
package app.selfcare

import app.mvp.ScreenPresenter

interface SelfCareUnsubscribeActions : ScreenPresenter {
    fun unsubscribe()
}
