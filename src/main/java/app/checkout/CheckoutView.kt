/*
 * View contract for checkout that the presenter drives through loading, success, error and
 * redirect states.
 */
package app.checkout

import app.mvp.PresenterOwner

interface CheckoutView : PresenterOwner<CheckoutNavigator> {

    fun showError(error: Throwable)

    fun completePayment()

    fun hideLoading()

    fun showLoading()

    fun showSuccess()

    fun showRedirect(url: String)
}
