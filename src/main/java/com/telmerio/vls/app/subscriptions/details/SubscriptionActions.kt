/*
 * Declares the user actions the subscription details screen forwards to its presenter.
 */
package com.telmerio.vls.app.subscriptions.details

import app.mvp.ScreenPresenter

interface SubscriptionActions : ScreenPresenter {

    fun onReactivateClick()

    fun onBadgeClick()

    fun onCancelClick()

    fun setAutoRenew(value: Boolean)

    fun downloadReceipt()
}
