/*
 * The calls the navigation shell makes into its presenter: back presses, destination and
 * notification hand-offs from intents, logout and rewards loading.
 */
package com.telmerio.vls.app.navigation

import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import app.mvp.ScreenPresenter
import app.update.ui.UpdateListener

/**
 * Also an UpdateListener, so app update events reach the navigation presenter.
 */
interface NavigationPresenterContract : ScreenPresenter, UpdateListener {
    fun onBackPressed()
    fun navigateTo(id: Int)
    fun onTripAction()
    fun unregisterDevice()
    fun loadRewards()
    fun handleNotification(type: NotificationType?, content: Map<String, Any>)
}
