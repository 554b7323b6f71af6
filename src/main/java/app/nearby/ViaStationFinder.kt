/*
 * Checks whether a station has no free stands by chaining two lookups keyed by the same station
 * id. The bike lookup only triggers the station lookup, and the single Station that results is
 * tested for a zero stand total.
 */
package app.nearby

import app.service.BikeService
import app.service.StationService2
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single

/**
 * Emits [odStation] when the matching station reports a zero count,
 * otherwise fails with [ViaException.StationNotFullViaException].
 */
fun findViaStation(
    odStation: OpenDataStation,
    bikesRepository: BikeService,
    stationsRepository: StationService2
): Single<OpenDataStation> =
    bikesRepository.getAll(odStation.id).flatMap {
        // The bike list is ignored here. singleOrError then fails unless exactly one Station is
        // emitted across all emissions.
        fetchStations(stationsRepository, odStation, it)
    }.singleOrError().flatMap {
        checkStationFull(odStation, it)
    }

/**
 * Main and overflow stands are summed: 2 + 1 = 3 fails with the station number and 3, while 0 + 0
 * emits odStation.
 */
private fun checkStationFull(odStation: OpenDataStation, station: Station): Single<OpenDataStation> =
    (station.availabilities.main.stands + station.availabilities.overflow.stands).let {
        if (it == 0) Single.just(odStation)
        else Single.error(ViaException.StationNotFullViaException(station.number, it))
    }

private fun fetchStations(
    stationsRepository: StationService2,
    odStation: OpenDataStation,
    it: List<*>
): ObservableSource<Station> {
    return stationsRepository.get(odStation.id)
}
