/*
 * Converts the remote station model received over Retrofit into the domain Station, with one
 * private helper per nested type. toStation is the entry point and calls each helper once per
 * nested object. Optional nested objects become null when absent, while a missing availability
 * block or count becomes zero instead of null. The object holds no state, so calls can run in any
 * order and from any thread.
 */
package app.mapper4

import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.core.domain.model.station.StationAvailabilities
import com.telmerio.cyclocity.vls.core.domain.model.station.StationAvailability
import com.telmerio.cyclocity.vls.core.domain.model.station.DalleLioAvailability
import com.telmerio.cyclocity.vls.core.domain.model.station.StationCapacity
import com.telmerio.cyclocity.vls.core.domain.model.station.StationFurnitureId
import com.telmerio.cyclocity.vls.core.domain.model.station.StationShape

object StationMapper {

    /**
     * A missing availabilities block still yields both main and overflow, each filled with zero
     * counts by the helpers below.
     */
    private fun toStationAvailabilities(dto: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station.StationAvailabilities?) = StationAvailabilities(
        main = toStationAvailability(dto?.main),
        overflow = toStationAvailability(dto?.overflow)
    )

    /**
     * A null dto gives stands 0 and a bike breakdown of all zeros, so domain code never sees a
     * null availability.
     */
    private fun toStationAvailability(dto: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station.StationAvailability?) = StationAvailability(
        stands = dto?.stands ?: 0,
        bikes = toDalleLioAvailability(dto?.bikes)
    )

    /**
     * Each bike count falls back to 0 on its own, so a partly filled dto keeps the counts it does
     * have.
     */
    private fun toDalleLioAvailability(dto: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station.DalleLioAvailability?) = DalleLioAvailability(
        mechanical = dto?.mechanical ?: 0,
        electrical = dto?.electrical ?: 0,
        electricalRemovableBattery = dto?.electricalRemovableBattery ?: 0,
        electricalInternalBattery = dto?.electricalInternalBattery ?: 0
    )

    /**
     * Unlike availabilities, capacity takes a non-null dto, and both fields are copied as they
     * are.
     */
    private fun toStationCapacity(dto: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station.StationCapacity) = StationCapacity(
        main = dto.main,
        overflow = dto.overflow
    )

    private fun toStationFurnitureId(dto: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station.StationFurnitureId) = StationFurnitureId(
        country = dto.country,
        agency = dto.agency,
        district = dto.district
    )

    private fun toStationShape(dto: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station.StationShape) = StationShape(
        vertices = dto.vertices.toLocations()
    )

    /**
     * Maps each vertex through toLocation and keeps the vertices in their original order.
     */
    private fun List<Location>.toLocations() = map { toLocation(it) }

    /**
     * Copies latitude and longitude into a new Location; unlike the other helpers it is public.
     */
    fun toLocation(dto: Location) = model.Location(
        latitude = dto.latitude,
        longitude = dto.longitude
    )

    /**
     * isConnected defaults to false and description to an empty string when missing; furnitureId,
     * location and shape stay null when their dto is null, while capacity must be present.
     */
    fun toStation(dto: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station.Station) = Station(
        id = dto.id,
        contractName = dto.contractName,
        number = dto.number,
        isOpen = dto.isOpen,
        isConnected = dto.isConnected ?: false,
        furnitureId = dto.furnitureId?.let { toStationFurnitureId(it) },
        name = dto.name,
        capacity = toStationCapacity(dto.capacity),
        hasBonus = dto.hasBonus,
        description = dto.description ?: "",
        location = dto.location?.let { toLocation(it) },
        hasShape = dto.hasShape,
        shape = dto.shape?.let { toStationShape(it) },
        hasOverflow = dto.hasOverflow,
        availabilities = toStationAvailabilities(dto.availabilities),
        createdAt = dto.createdAt,
        updatedAt = dto.updatedAt
    )
}
