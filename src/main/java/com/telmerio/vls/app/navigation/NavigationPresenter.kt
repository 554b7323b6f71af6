/*
 * Drives the navigation screen. It chooses the selected destination and shows signed-in or
 * signed-out menus from the session held in accountManager. It also loads the account and the
 * rewards configurations, reacts to app-update callbacks and turns notification payloads into
 * screen changes. Every Rx subscription goes into one CompositeDisposable exposed as dialogs.
 * Feature switches such as the rewards flag, the minimum app version and the city website come
 * from behavior.contract.features.
 */
package com.telmerio.vls.app.navigation

import app.accounts.GetAccount
import app.accounts.GetConfigurations
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import com.telmerio.vls.luxembourg.R
import dateutil.compareToCalendar
import app.extensions.addTo
import app.mapper3.DeviceMapper
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.settings.SettingsCallbacks
import app.account.token.TokenRefresher
import app.behavior.AppBehavior
import app.version.AppVersion
import java.util.Calendar
import javax.inject.Inject

class NavigationPresenter @Inject constructor(
    val view: NavigationViewContract,
    val useCases: NavigationUseCases,
    private val behavior: AppBehavior,
    private val accountManager: SessionView,
    private val jacksonMapper: ObjectMapper,
    private val schedulers: SchedulerProvider,
    private val logger: SettingsCallbacks
) : NavigationPresenterContract, LifecycleEventObserver {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val mapper = DeviceMapper

    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables

    /**
     * An open drawer is checked before the shown destination.
     */
    override fun onBackPressed() {
        // For example, with the drawer closed on a destination other than the start one, back
        // returns to startDestination, and a second back then finishes the activity.
        when {
            view.isDrawerOpen() -> view.closeDrawer()
            !view.isAtStartDestination() -> view.selectedDestination = view.startDestination
            else -> view.finishActivity()
        }
    }

    /**
     * An id of 0 means no explicit target. It falls back to selectedDestination, then to
     * startDestination if that is also 0. For example, navigateTo(0) with selectedDestination 0
     * sets selectedDestination to startDestination.
     */
    override fun navigateTo(@IdRes id: Int) {
        var navigateTo = id
        if (navigateTo == 0) {
            navigateTo = view.selectedDestination
            if (navigateTo == 0) {
                navigateTo = view.startDestination
            }
        }
        view.selectedDestination = navigateTo
    }

    override fun onTripAction() {
        // Home shows only when a minimum Android version is configured; otherwise the action does
        // nothing.
        if (behavior.contract.features.appAndroidVersionMin != null) {
            view.showHome()
        }
    }

    /**
     * Both the subtitle and the session id are needed. Without either, the signed-out menu shows
     * and the use case is not called.
     */
    override fun unregisterDevice() {
        val text = accountManager.subtitle
        val deviceId = accountManager.sessionId
        if (text != null && deviceId != null) {
            // doFinally runs after success, error or disposal, so every outcome ends with the
            // signed-out menu at the start destination; the empty error handler keeps a failure
            // away from RxJava's global error handler.
            val disposable = useCases.unregisterDevice.execute(TokenRefresher.Input(deviceId))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showLogoutLoading() }
                .doFinally {
                    accountManager.subtitle = text
                    view.showSignedOutMenu(behavior.contract.features)
                    view.hideLoading()
                    view.selectedDestination = view.startDestination
                }
                .subscribe({ }, { })
            disposable.addTo(dialogs)
        } else {
            view.showSignedOutMenu(behavior.contract.features)
            view.selectedDestination = view.startDestination
        }
    }

    override fun loadRewards() {
        if (behavior.contract.features.isRewardsEnabled) {
            // Input(true) is passed on every call; the loading header shows on subscribe, and
            // doFinally hides progress after success, error or disposal.
            val disposable = useCases.getConfigurations
                .execute(GetConfigurations.Input(true))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showHeaderLoading() }
                .doFinally { view.hideProgress() }
                .subscribe({ ratings ->
                    view.showConfigurations(ratings)
                }, { error ->
                    view.showRewardsConfigurationError(error)
                })
            disposable.addTo(dialogs)
        } else {
            // With rewards disabled, the view still receives a list, only an empty one, and no
            // request is made.
            view.showConfigurations(emptyList())
        }
    }

    /**
     * Does nothing without a minimum version. A version below the minimum asks to install the update, and
     * an equal or higher one hides booking.
     */
    override fun onUpdateAvailable(code: Int, expired: Boolean, forced: Boolean) {
        val min = behavior.contract.features.appAndroidVersionMin
        if (min != null) {
            // The comparison uses AppVersion's ordering against the configured minimum; expired
            // and forced play no part in it.
            if (AppVersion.fromCode(code) < min) {
                view.showInstallUpdate()
            } else {
                view.hideBooking()
            }
        }
    }

    /**
     * Each recognised type switches one logger setting on and picks a destination; a null type or
     * any other type changes nothing.
     */
    override fun handleNotification(type: NotificationType?, content: Map<String, Any>) {
        when (type) {
            NotificationType.LONG_TRIP -> {
                logger.setMarketingEnabled(true)
                view.selectedDestination = R.id.nav_map
            }
            NotificationType.RIDE_START -> {
                logger.setSmsEnabled(true)
                view.selectedDestination = view.startDestination
            }
            NotificationType.RIDE_END -> {
                logger.setNotificationsEnabled(true)
                view.selectedDestination = view.startDestination
                // Jackson throws IllegalArgumentException when the content does not map to
                // TripEndedNotification. Then only the settings and selectedDestination change.
                val event: TripEndedNotification? = try {
                    jacksonMapper.convertValue(content, TripEndedNotification::class.java)
                } catch (exception: IllegalArgumentException) {
                    null
                }
                if (event != null) {
                    val today = Calendar.getInstance()
                    // If compareToCalendar against the current time returns a negative value, the
                    // rewards screen shows and the trip-ended view is skipped; a null expiration
                    // date goes straight to showTripEnded.
                    event.ratingExpirationDate?.let {
                        if (it.compareToCalendar(today) < 0) {
                            view.showRewards()
                            return
                        }
                    }
                    view.showTripEnded(
                        mapper.toTripEndedNotification(event)
                    )
                }
            }
            else -> {}
        }
        return
    }

    /**
     * Every lifecycle event other than ON_STOP is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun onUpdateDownloaded() {
        view.showUpdateDownloaded()
    }

    /**
     * The byte counts are not passed on; the view only gets a signal to show progress.
     */
    override fun onDownloadProgress(bytesDownloaded: Long, bytesUp: Long) {
        view.showDownloadProgress()
    }

    /**
     * Order of steps: the map shows only when the view is not away from the start destination;
     * then the account loads without forcing, the profile refreshes, and the city logo is shown or
     * hidden.
     */
    override fun onStart() {
        if (!view.isAwayFromStartDestination()) {
            view.showMap()
        }
        loadAccount(false)
        refreshView()
        // A null or empty address hides the city logo instead of linking it to nothing.
        val websiteUrl = behavior.contract.features.cityWebsiteUrl
        when {
            websiteUrl.isNullOrEmpty() -> view.hideCityLogo()
            else -> view.showCityLogo(websiteUrl)
        }
    }

    fun refreshView() {
        view.showProfile()
    }

    /**
     * forced is passed through to GetAccount.Input; onStart uses false.
     */
    fun loadAccount(forced: Boolean) {
        val deviceId = accountManager.sessionId
        // Without a session id, the signed-out menu shows and no account request is made.
        if (deviceId != null) {
            // The signed-in menu appears before the account arrives, based only on the session id
            // being present.
            view.showSignedInMenu(behavior.contract.features)
            // doAfterTerminate hides progress after success or error, but unlike doFinally in
            // loadRewards, not when the subscription is disposed first.
            val disposable = useCases.getAccount
                .execute(GetAccount.Input(deviceId, forced))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showHeaderLoading() }
                .doAfterTerminate { view.hideProgress() }
                .subscribe({ account: Account ->
                    view.showAccount(account)
                }, { error ->
                    view.showLoadAccountError(error)
                })
            disposable.addTo(dialogs)
        } else {
            view.showSignedOutMenu(behavior.contract.features)
        }
    }
}
