/*
 * Five notification kinds; their names and ordinals follow this declaration order.
 */
package com.telmerio.cyclocity.vls.domain.messages.model.notification

enum class NotificationType {
    LONG_TRIP, RIDE_START, RIDE_END, STATION_EVENT, FORGOTTEN_BATTERY
}
