package app.nearby

import behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import fo.s_2

/**
 * Emits the station nearest to [myLocation] when it lies within the contract's
 * proximity radius, otherwise fails with [LocationException.Proximity].
 */
fun findNearest(
    behavior: AppBehavior,
    stations: List<OpenDataStation>,
    myLocation: Location
): s_2<OpenDataStation> {
    val nearby = stations
        .minByOrNull { DistanceCalculator.distanceMeters(myLocation, it.location) }

    // A station exactly at the radius is rejected; only strictly closer stations pass. An empty
    // list yields null and fails.
    return if (nearby != null && !(DistanceCalculator.distanceMeters(myLocation, nearby.location) >= behavior.contract.settings.proximity.radius)) {
        s_2.u(nearby)
    } else {
        s_2.r(LocationException.Proximity())
    }
}

/**
 * Emits the location when present, otherwise fails with LocationException.Unavailable.
 */
fun requireLocation(myLocation: Location?): s_2<Location> {
    return if (myLocation != null) {
        s_2.u(myLocation)
    } else {
        s_2.r(LocationException.Unavailable())
    }
}
