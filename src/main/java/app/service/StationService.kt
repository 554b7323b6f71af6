package app.service

import app.cargo.CargoItem

interface StationService {
    /**
     * The cache defaults differ: isCachable is false for getAll but true for getAllByStation.
     */
    fun getAll(refresh: Boolean = true, isCachable: Boolean = false): fo.m_2<List<CargoItem>>

    fun getAllByStation(stationId: String, refresh: Boolean = true, isCachable: Boolean = true): fo.m_2<List<CargoItem>>
}
