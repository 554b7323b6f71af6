/*
 * Picks the station closest to a location and accepts it only within the contract's release
 * distance, and turns a nullable location into a Single.
 */
package app.nearby

import app.behavior.AppBehavior
import ia.details
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import io.reactivex.rxjava3.core.Single

/**
 * Emits the station nearest to [myLocation] when it lies within the contract's
 * proximity radius, otherwise fails with [LocationException.Proximity].
 */
fun findNearest(
    behavior: AppBehavior,
    stations: List<OpenDataStation>,
    myLocation: Location
): Single<OpenDataStation> {
    // An empty list yields null here, which the check below turns into a Proximity error.
    val nearby = stations
        .minByOrNull { DistanceCalculator.distanceMeters(myLocation, it.location) }

    // The check passes only when the distance is strictly below releaseBikeDistance, so a station
    // exactly at the limit fails.
    return if (nearby != null && !(DistanceCalculator.distanceMeters(myLocation, nearby.location) >= behavior.contract.details.proximity.releaseBikeDistance)) {
        Single.just(nearby)
    } else {
        Single.error(LocationException.Proximity())
    }
}

/**
 * A null location fails with LocationException.Unavailable.
 */
fun requireLocation(myLocation: Location?): Single<Location> {
    return if (myLocation != null) {
        Single.just(myLocation)
    } else {
        Single.error(LocationException.Unavailable())
    }
}
