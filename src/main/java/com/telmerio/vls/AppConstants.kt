/*
 * Both coordinates are strings, so a caller has to parse them before using them as numbers.
 */
package com.telmerio.vls

/**
 * Fixed values of the app: the default map location (the centre of Luxembourg City), used while
 * the user's own location is unknown.
 */
object AppConstants {
    const val LATITUDE_DEFAULT_LOCATION = "49.611621"
    const val LONGITUDE_DEFAULT_LOCATION = "6.131935"
}
