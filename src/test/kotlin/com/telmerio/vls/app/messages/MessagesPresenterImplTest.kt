/*
 * Tests MessagesPresenterImpl with hand-written fakes. The view and SettingsCallbacks append one
 * string to calls for each callback, and the RegisterDeviceUseCases fake returns whichever
 * Observable registration holds when build() is called. Each test feeds data maps or registration
 * calls, then compares the whole ordered calls list, so it checks both which callbacks fire and
 * their order. mapShowing and registration are read on every call, so changing them between calls
 * changes the presenter's next outcome.
 */
package com.telmerio.vls.app.messages

import app.account.token.AccountFetcher
import app.settings.SettingsCallbacks
import com.telmerio.cyclocity.vls.domain.messages.model.Platform
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import device.Device
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a push message's data is routed: ride start and end, other settings, device registration. */
class MessagesPresenterImplTest {

    /**
     * Ordered log of every fake callback, in the form "kind:value".
     */
    private val calls = mutableListOf<String>()
    private var mapShowing = false
    /**
     * Read again on every build(), so reassigning it between registerDevice calls changes what the
     * next registration emits; it starts with a device on the first Platform value.
     */
    private var registration: Observable<Device> = Observable.just(Device("token-1", Platform.values().first()))

    private val view = object : MessagesView {
        override fun isMapShowing() = mapShowing
        override fun openNavigation(type: NotificationType, data: Map<String, String>) { calls += "open:$type" }
        override fun onRegisterDeviceSuccess(device: Device) { calls += "registered:${device.token}" }
        override fun showRegisterDeviceError(error: Throwable) { calls += "error:${error.message}" }
    }
    private val settings = object : SettingsCallbacks {
        override fun updateSettings(settings: Map<String, Any>, sendSmsEnabled: Boolean) { calls += "settings:$settings:$sendSmsEnabled" }
        override fun setNotificationsEnabled(enabled: Boolean) { calls += "notifications:$enabled" }
        override fun setMarketingEnabled(enabled: Boolean) { calls += "marketing:$enabled" }
        override fun setSmsEnabled(enabled: Boolean) { calls += "sms:$enabled" }
    }
    /**
     * Properties initialise in declaration order, so view and settings already exist when the
     * presenter is built from them.
     */
    private val presenter = MessagesPresenterImpl(view, object : RegisterDeviceUseCases {
        override val registerDevice = object : AccountFetcher {
            override fun build() = registration
        }
    }, settings)

    @Test
    fun rideMessagesOpenTheRideOnlyOverTheMap() {
        // This arrives while mapShowing is false; the map is shown only before RIDE_END.
        presenter.onDataReceived(mapOf("type" to "RIDE_START"))
        mapShowing = true
        presenter.onDataReceived(mapOf("type" to "RIDE_END"))

        // Only RIDE_END, received while the map shows, reaches openNavigation; the two settings
        // calls come before it in the log.
        assertEquals(listOf("sms:false", "notifications:true", "open:RIDE_END"), calls)
    }

    @Test
    fun otherMessagesUpdateTheSettingsUnlessEmpty() {
        // LONG_TRIP switches marketing off; UNKNOWN with data goes to updateSettings with the
        // whole map and an SMS flag of false; the empty map produces no call at all.
        presenter.onDataReceived(mapOf("type" to "LONG_TRIP"))
        presenter.onDataReceived(mapOf("type" to "UNKNOWN", "sms" to "on"))
        presenter.onDataReceived(emptyMap())

        assertEquals(listOf("marketing:false", "settings:{type=UNKNOWN, sms=on}:false"), calls)
    }

    @Test
    fun registrationReportsTheDeviceOrTheError() {
        presenter.registerDevice()
        // Swapping in a failing Observable makes the second registration report the exception's
        // message instead of a device.
        registration = Observable.error(IllegalStateException("offline"))
        presenter.registerDevice()

        assertEquals(listOf("registered:token-1", "error:offline"), calls)
    }
}
