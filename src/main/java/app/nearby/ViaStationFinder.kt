package app.nearby

import app.service.BikeService
import app.service.StationService2
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import fo.p_2
import fo.s_2

/**
 * Emits [odStation] when the matching station reports a zero count,
 * otherwise fails with [ViaException.StationNotFullViaException].
 */
fun findViaStation(
    odStation: OpenDataStation,
    bikesRepository: BikeService,
    stationsRepository: StationService2
): s_2<OpenDataStation> =
    bikesRepository.getAll(odStation.id).M {
        // The bike list is only awaited before the station lookup; its contents are not used.
        fetchStations(stationsRepository, odStation, it)
    }.p0().s {
        checkStationFull(odStation, it)
    }

private fun checkStationFull(odStation: OpenDataStation, station: Station): s_2<OpenDataStation> =
    (station.id.primary.count + station.id.secondary.count).let {
        if (it == 0) s_2.u(odStation)
        else s_2.r(ViaException.StationNotFullViaException(station.number, it))
    }

private fun fetchStations(
    stationsRepository: StationService2,
    odStation: OpenDataStation,
    it: List<*>
): p_2<Station> {
    return stationsRepository.getStation(odStation.id)
}
