/*
 * Finds the station nearest a location and, when that station is full, suggests up to three nearby
 * stations that have free stands. Each emitted station list is scanned for the minimum distance.
 * If the list is empty, or the nearest station lies beyond the walking threshold, the output has
 * no suggestions. Otherwise buildOutput raises StationNotFullViaException unless the nearest
 * station has zero stands. When it is full, buildOutput filters the other stations and sorts them
 * by distance from it.
 */
package domain.selfcare

import app.behavior.AppBehavior
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import app.nearby.DistanceCalculator
import io.reactivex.rxjava3.core.Observable
import app.service.OpenDataService
import usecase.UseCase
import javax.inject.Inject

interface ProximityStationUseCase : UseCase<ProximityStationUseCase.Input, Observable<ProximityStationUseCase.Output>> {

    data class Input(
        val location: Location
    )

    data class Output(
        val stations: List<OpenDataStation>,
        val proximityStation: OpenDataStation?
    )

    class ProximityStationUseCaseImpl @Inject constructor(
        private val behavior: AppBehavior,
        private val openDataRepository: OpenDataService
    ) : ProximityStationUseCase {

        override fun execute(input: Input): Observable<Output> {
            return openDataRepository.getAllStations()
                .map { stations ->
                    val mapIterator = stations.iterator()
                    // This is a manual min-by scan. The first station is the starting minimum, and
                    // only a strictly smaller distance replaces it, so ties keep the earlier
                    // station; an empty list gives null.
                    val proximityStation = if (mapIterator.hasNext()) {
                        var minElem: OpenDataStation = mapIterator.next()
                        if (mapIterator.hasNext()) {
                            var minValue = DistanceCalculator.distanceMeters(input.location, minElem.location)
                            do {
                                val e = mapIterator.next()
                                val v = DistanceCalculator.distanceMeters(input.location, e.location)
                                if (minValue > v) {
                                    minElem = e
                                    minValue = v
                                }
                            } while (mapIterator.hasNext())
                        }
                        minElem
                    } else {
                        null
                    }

                    val distance: Int = behavior.contract.distance.walking.threshold

                    // Returns early with empty suggestions when there is no station, or when the
                    // nearest one is too far, e.g. 250 m against a threshold of 200.
                    val proxStation: OpenDataStation = proximityStation
                        ?.takeIf { DistanceCalculator.distanceMeters(it.location, input.location) <= distance }
                        ?: return@map Output(emptyList(), proximityStation)

                    buildOutput(proxStation, stations)
                }
        }

        private fun buildOutput(proximityStation: OpenDataStation, stations: List<OpenDataStation>): Output {
            // A non-zero stand count means the station is not full. The flow then ends in an error
            // carrying the station's id and that count.
            return if (!isStationFull(proximityStation))
                throw ViaException.StationNotFullViaException(proximityStation.id, proximityStation.totalStands.availabilities.stands)
            else {
                // Candidates must lie within maxDistance of the nearest station, not of the user.
                // They must also differ from it and have a non-zero stand count.
                return stations.filter {
                    DistanceCalculator.distanceMeters(
                            it.location,
                            proximityStation.location
                    ) <= behavior.contract.distance.maxDistance
                            && it != proximityStation
                            && it.totalStands.availabilities.stands != 0
                }
                .sortedWith(DistanceComparator(proximityStation))
                .let {
                    // Keeps only the three closest candidates; subList returns a view over the
                    // sorted list.
                    if (it.size > 3) Output(it.subList(0, 3), proximityStation)
                    else            Output(it, proximityStation)
                }
            }
        }

        private fun isStationFull(station: OpenDataStation) = station.totalStands.availabilities.stands == 0

        inner class DistanceComparator(
            private val proximityStation: OpenDataStation
        ) : Comparator<OpenDataStation> {
            /**
             * Both distances are recomputed on every comparison rather than cached.
             */
            override fun compare(station: OpenDataStation, other: OpenDataStation): Int =
                DistanceCalculator.distanceMeters(station.location, proximityStation.location)
                    .compareTo(DistanceCalculator.distanceMeters(other.location, proximityStation.location))
        }
    }
}
