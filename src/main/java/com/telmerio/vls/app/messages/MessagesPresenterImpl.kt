/*
 * Turns push events into actions. A new token triggers device registration through the use case,
 * and the view receives the result. Each data map is routed by its "type" key to a settings change
 * on the logger and, while the map is in front, to opening navigation. The registration
 * subscription is held in the composite exposed as dialogs.
 */
package com.telmerio.vls.app.messages

import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import app.extensions.addTo
import app.settings.SettingsCallbacks
import javax.inject.Inject

class MessagesPresenterImpl @Inject constructor(
    val service: MessagesView,
    val useCases: RegisterDeviceUseCases,
    private val logger: SettingsCallbacks
) : MessagesPresenter {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables

    override fun registerDevice() {
        val observable = useCases.registerDevice.execute()

        val disposable = observable.subscribe(
            { device -> service.onRegisterDeviceSuccess(device) },
            { error -> service.showRegisterDeviceError(error) }
        )

        disposable.addTo(dialogs)
    }

    override fun onDataReceived(data: Map<String, String>) {
        // Read once so that every branch acts on the same foreground state.
        val isMapShowing: Boolean = service.isMapShowing()
        // A missing key or a name that is not in NotificationType both give null, so the message
        // falls to the else branch; for example {"type":"NOPE","k":"v"} reaches updateSettings.
        val type = try {
            data["type"]?.let { NotificationType.valueOf(it) }
        } catch (exception: IllegalArgumentException) {
            null
        }

        when (type) {
            NotificationType.RIDE_START -> {
                logger.setSmsEnabled(isMapShowing)
                if (isMapShowing) {
                    service.openNavigation(type, data)
                }
            }
            NotificationType.RIDE_END -> {
                logger.setNotificationsEnabled(isMapShowing)
                if (isMapShowing) {
                    service.openNavigation(type, data)
                }
            }
            NotificationType.LONG_TRIP -> {
                logger.setMarketingEnabled(isMapShowing)
            }
            else -> {
                // An empty map, such as the data of a notification-only message, changes nothing.
                if (data.isNotEmpty())
                    logger.updateSettings(data, isMapShowing)
            }
        }
    }

    override fun onStart() {
        // Do nothing
    }
}
