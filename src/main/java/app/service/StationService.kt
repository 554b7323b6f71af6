/*
 * Declares cargo item lookups for all stations, or for one station by String id.
 */
package app.service

import cargo.CargoItem

interface StationService {
    /**
     * isCachable defaults to false here but to true in getAllByStation.
     */
    fun getAllStations(refresh: Boolean = true, isCachable: Boolean = false): io.reactivex.rxjava3.core.Observable<List<CargoItem>>

    fun getAllByStation(stationId: String, refresh: Boolean = true, isCachable: Boolean = true): io.reactivex.rxjava3.core.Observable<List<CargoItem>>
}
