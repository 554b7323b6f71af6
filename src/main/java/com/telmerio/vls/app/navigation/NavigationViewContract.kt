package com.telmerio.vls.app.navigation

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import app.contract.Features
import app.mvp.PresenterOwner

/**
 * Contract the navigation screen implements; the presenter drives it, and it answers state queries
 * such as login, device registration, active trip and counts.
 */
interface NavigationViewContract : PresenterOwner<NavigationPresenterContract> {

    fun showAccount(account: Account)
    fun showHome()
    fun showRewards()
    fun showMap()
    fun showProfile()
    fun showSettings()

    fun showBooking(features: Features)
    fun hideBooking()
    fun showNavigation()
    fun hideNavigation()
    fun showError(error: Throwable)
    fun showReturnBike()
    fun showStartTrip()
    fun showStation(feature: Features)
    fun showTripEnded(tripEndedNotification: TripEndedNotification)
    fun showLoadAccountError(error: Throwable)
    fun showRewardsConfigurationError(error: Throwable)
    fun hideProgress()
    fun showDownloadProgress()

    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)

    fun isLoggedIn(): Boolean
    fun isDeviceRegistered(): Boolean

    fun showConnected()
    fun showDisconnected()
    fun showLoggedOut()

    /**
     * Queried state; setTripCount and getTripCount store and return the trip count on the view
     * side.
     */
    fun hasActiveTrip(): Boolean
    val rewardCount: Int
    var tripCount: Int

    fun showConfigurations(list: List<Configuration>)
}
