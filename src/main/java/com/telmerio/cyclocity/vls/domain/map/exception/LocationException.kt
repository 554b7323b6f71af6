/*
 * Location failure types with no data; only their subclass distinguishes them.
 */
package com.telmerio.cyclocity.vls.domain.map.exception

sealed class LocationException: Exception() {
    class GPSDisabled: LocationException()
    class Proximity: LocationException()
    class Unavailable: LocationException()
}
