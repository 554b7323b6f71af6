/*
 * View contract for the unsubscribe screen, covering loading, error and success states.
 */
package app.selfcare

import app.mvp.PresenterOwner

interface SelfCareUnsubscribeView : PresenterOwner<SelfCareUnsubscribeActions> {
    fun showLoading()
    fun hideLoading()
    fun showUnsubscribeError(error: Throwable?)
    fun showUnsubscribed()
}
