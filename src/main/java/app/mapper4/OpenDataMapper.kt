package app.mapper4

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataPosition
import com.telmerio.cyclocity.vls.core.domain.model.Availability
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStands
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationAvailability
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationShape
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataPark as OpenDataParkDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStands as OpenDataStandsDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation as OpenDataStationDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStationAvailability as OpenDataStationAvailabilityDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStationShape as OpenDataStationShapeDto

/**
 * Maps open data parks and stations from data to domain
 *
 */
object OpenDataMapper {

    private fun mapStands(dto: OpenDataStandsDto): OpenDataStands {
        // Total, main and overflow stands all go through this one mapping, so each keeps its own
        // availability and capacity.
        return OpenDataStands(mapStationAvailability(dto.availabilities), dto.capacity)
    }

    private fun mapStationStatus(dto: OpenDataStationDto.Status?): OpenDataStation.Status {
        // Anything other than OPEN, including a null status or any other value, maps to CLOSED, so
        // a station with unknown status is never shown as open.
        return if (dto == OpenDataStationDto.Status.OPEN)
            OpenDataStation.Status.OPEN
        else
            OpenDataStation.Status.CLOSED
    }

    private fun mapStationAvailability(dto: OpenDataStationAvailabilityDto): OpenDataStationAvailability {
        return OpenDataStationAvailability(
            dto.stands, dto.bikes, dto.mechanicalBikes,
            dto.electricalBikes, dto.electricalInternalBatteryBikes,
            dto.electricalRemovableBatteryBikes, dto.cargoBikes
        )
    }

    private fun mapStationShape(dto: OpenDataStationShapeDto): OpenDataStationShape {
        return OpenDataStationShape(mapVertices(dto.vertices))
    }

    private fun mapVertices(dto: List<OpenDataPosition>): List<Location> {
        // Vertices keep their input order, and an empty list gives a shape with no points.
        return dto.map { mapLocation(it) }
    }

    fun mapLocation(dto: OpenDataPosition): Location {
        return Location(dto.latitude, dto.longitude)
    }

    /**
     * Map [OpenDataPark.Status] from data to domain
     */
    fun mapParkStatus(dto: OpenDataParkDto.Status?): OpenDataPark.Status? {
        // A null status stays null instead of defaulting, unlike stations, which always get OPEN
        // or CLOSED.
        return dto?.let {
            when (it) {
                OpenDataParkDto.Status.OPEN -> OpenDataPark.Status.OPEN
                OpenDataParkDto.Status.CLOSED -> OpenDataPark.Status.CLOSED
                OpenDataParkDto.Status.INACTIVE -> OpenDataPark.Status.INACTIVE
            }
        }
    }

    /**
     * Map [OpenDataPark] from data to domain
     */
    @Throws(InstantiationException::class)
    fun mapPark(dto: OpenDataParkDto): OpenDataPark {
        // A park with no position is rejected here so mapParks can skip it; the check also makes
        // the later !! on position unable to fail.
        if (dto.position == null) {
            throw InstantiationException()
        } else {
            return OpenDataPark(
                dto.contractName,
                dto.name,
                dto.number,
                mapParkStatus(dto.status),
                mapLocation(dto.position!!),
                dto.hasSurveillance,
                dto.isFree,
                Availability(
                    dto.capacity,
                    dto.availableSpots
                )
            )
        }
    }

    @Throws(InstantiationException::class)
    fun mapStation(dto: OpenDataStationDto): OpenDataStation {
        // A station with no position is rejected here so the caller drops it; the check also makes
        // the later !! on position unable to fail.
        if (dto.position == null) {
            throw InstantiationException()
        } else {
            // Missing name, banking, bonus and connected values get defaults ("" and false), while
            // shape and overflow stands stay null when absent.
            return OpenDataStation(
                id = dto.number,
                contract = dto.contractName,
                name = dto.name ?: "",
                address = dto.address,
                location = mapLocation(dto.position!!),
                isBanking = dto.isBanking ?: false,
                isBonus = dto.isBonus ?: false,
                status = mapStationStatus(dto.status),
                lastUpdate = dto.lastUpdate,
                isConnected = dto.isConnected ?: false,
                hasOverflow = dto.hasOverflow,
                shape = dto.shape?.let { mapStationShape(it) },
                totalStands = mapStands(dto.totalStands),
                mainStands = mapStands(dto.mainStands),
                overflowStands = dto.overflowStands?.let { mapStands(it) }
            )
        }
    }

    /**
     * Map a list of [OpenDataPark] from data to domain
     * If errors are thrown for a parking item, it won't be kept.
     */
    fun mapParks(dto: List<OpenDataParkDto>): List<OpenDataPark> {
        // Only InstantiationException is caught, so one park with no position is dropped while the
        // rest of the list is kept; any other exception still fails the whole mapping. An empty
        // input gives an empty list.
        return mutableListOf<OpenDataPark>().apply {
            dto.forEach {
                var mappedPark: OpenDataPark? = null
                try{
                    mappedPark = mapPark(it)
                }catch (e:InstantiationException){
                    // park without position is skipped
                }
                mappedPark?.let { add(it) }
            }
        }
    }

    /**
     * Map a list of [OpenDataStation] from data to domain
     * If errors are thrown for a station item, it won't be kept.
     */
    fun mapStations(dto: List<OpenDataStationDto>): List<OpenDataStation> {
        // Same rule as mapParks: stations with no position are dropped, input order is kept, and
        // other exceptions still propagate.
        return mutableListOf<OpenDataStation>().apply {
            dto.forEach {
                var mappedStation: OpenDataStation? = null
                try{
                    mappedStation = mapStation(it)
                }catch (e:InstantiationException){
                    // station without position is skipped
                }
                mappedStation?.let { add(it) }
            }
        }
    }

}
