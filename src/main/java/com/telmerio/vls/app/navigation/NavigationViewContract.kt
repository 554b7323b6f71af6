package com.telmerio.vls.app.navigation

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import app.contract.Features
import app.mvp.PresenterOwner

/**
 * Contract the navigation screen implements; the presenter drives it, and it answers state queries
 * such as the open drawer and the shown destination.
 */
interface NavigationViewContract : PresenterOwner<NavigationPresenterContract> {

    fun showAccount(account: Account)
    fun showHome()
    fun showRewards()
    fun showMap()
    fun showProfile()
    fun showHeaderLoading()

    fun showSignedInMenu(features: Features)
    fun hideBooking()
    fun showLogoutLoading()
    fun hideCityLogo()
    fun showError(error: Throwable)
    fun finishActivity()
    fun closeDrawer()
    fun showSignedOutMenu(features: Features)
    fun showTripEnded(tripEndedNotification: TripEndedNotification)
    fun showLoadAccountError(error: Throwable)
    fun showRewardsConfigurationError(error: Throwable)
    fun hideProgress()
    fun showDownloadProgress()

    fun showLoading()
    fun hideLoading()
    fun showCityLogo(websiteUrl: String)

    fun isAtStartDestination(): Boolean
    fun isDrawerOpen(): Boolean

    fun showUpdateDownloaded()
    fun showInstallUpdate()
    fun showLoggedOut()

    /**
     * Queried state; selectedDestination is the destination shown, and setting it navigates
     * there.
     */
    fun isAwayFromStartDestination(): Boolean
    val startDestination: Int
    var selectedDestination: Int

    fun showConfigurations(list: List<Configuration>)
}
