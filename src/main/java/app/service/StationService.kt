package app.service

import app.cargo.CargoItem

interface StationService {
    /**
     * The cache defaults differ: isCachable is false for getAll but true for getAllByStation.
     */
    fun getAll(refresh: Boolean = true, isCachable: Boolean = false): io.reactivex.rxjava3.core.Observable<List<CargoItem>>

    fun getAllByStation(stationId: String, refresh: Boolean = true, isCachable: Boolean = true): io.reactivex.rxjava3.core.Observable<List<CargoItem>>
}
