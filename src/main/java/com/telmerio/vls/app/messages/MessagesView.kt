/*
 * Callbacks the messages presenter uses on its service: the foreground map check, opening
 * navigation, and the registration outcome.
 */
package com.telmerio.vls.app.messages

import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import device.Device

interface MessagesView {
    fun isMapShowing(): Boolean
    fun openNavigation(type: NotificationType, data: Map<String, String>)
    fun onRegisterDeviceSuccess(device: Device)
    fun showRegisterDeviceError(error: Throwable)
}
