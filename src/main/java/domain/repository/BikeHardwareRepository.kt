package domain.repository

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.cgv.VeldeVan
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Abstraction layer over the interactions with the bike electronic card.
 */
interface BikeHardwareRepository {

    /**
     * Answers synchronously, unlike every other member, which returns a reactive type. The other
     * hardware calls take a [Trip] and are not guarded here by this check, so callers decide
     * whether to consult it first. This call takes no trip. Toggling access goes through
     * [enableHardware], whose refresh defaults to `true` while the trip calls have no refresh
     * flag.
     */
    fun isHardwareAvailable(): Boolean

    /**
     * Compares a trip with the trip in the bike.
     *
     * @param trip a [Trip]
     *
     * @return a single containing `true` if the trips are the same; `false` otherwise.
     */
    fun validateTrip(trip: Trip): Single<Boolean>

    /**
     * Returns the latest state of a bike.
     *
     * @param trip a [Trip]
     *
     * @return an [Observable] sending event when the bike state changed
     */
    fun observeVeldeVan(trip: Trip): Observable<VeldeVan>

    /**
     * Enables or disables the access to the bike hardware.
     *
     * @param enable if `true` enable the hardware; if `false`, disables it.
     * @param refresh defaults to `true`
     *
     * @return a single containing a boolean : `true` if the new state of the hardware is enabled.
     */
    fun enableHardware(enable: Boolean, refresh: Boolean = true): Single<Boolean>

    /**
     * Returns the latest bike state.
     * @param trip the current [Trip]
     */
    fun getVeldeVan(trip: Trip): Single<VeldeVan>

    /**
     * Asks for attaching a station.
     * @param trip the current [Trip]
     * @param station the station to attach
     *
     * @return a [Single] containing `true` if the station is correct and false otherwise
     */
    fun attachStation(trip: Trip, station: OpenDataStation): Single<Boolean>

    /**
     * Launches the procedure of starting a trip.
     */
    fun startTrip(trip: Trip): Single<Boolean>

    /**
     * Launches the procedure of ending a trip.
     */
    fun endTrip(trip: Trip): Single<Boolean>
}
