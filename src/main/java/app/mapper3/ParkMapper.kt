/*
 * Maps remote bike-park records into domain Park objects, passing the three enum fields to
 * dedicated converters. Optional remote data is normalised here: absent flags become false, absent
 * enums stay null, and coordinates become a Location only as a complete pair.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.core.domain.model.Availability
import model.Location
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park as ParkDto
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.cyclocity.vls.domain.model.park.Park.AccessType
import com.telmerio.cyclocity.vls.domain.model.park.Park.LockerType
import com.telmerio.cyclocity.vls.domain.model.park.Park.Status

object ParkMapper {

    /**
     * The enum converters are exhaustive when expressions, so a new remote constant breaks
     * compilation until it is mapped here.
     */
    fun toDomainAccessType(dto: ParkDto.AccessType) =
        when (dto) {
            ParkDto.AccessType.FREE_ACCESS -> AccessType.FREE_ACCESS
            ParkDto.AccessType.SECURED -> AccessType.SECURED
        }

    fun toDomainLockerType(dto: ParkDto.LockerType) =
        when (dto) {
            ParkDto.LockerType.SINGLE -> LockerType.SINGLE
            ParkDto.LockerType.COLLECTIVE -> LockerType.COLLECTIVE
        }

    fun toDomainParkStatus(dto: ParkDto.Status) =
        when (dto) {
            ParkDto.Status.OPEN -> Status.OPEN
            ParkDto.Status.CLOSED -> Status.CLOSED
            ParkDto.Status.INACTIVE -> Status.INACTIVE
        }

    /**
     * Location needs both latitude and longitude, so a park with only a latitude gets a null
     * location. Availability carries the capacity as total, and free is always null.
     * hasControlledOpening is copied without any default.
     */
    fun toPark(dto: ParkDto) =
        Park(
            id = dto.id,
            name = dto.name,
            number = dto.number,
            address = dto.address,
            zipCode = dto.zipCode,
            city = dto.city,
            location = dto.latitude?.let { lat -> dto.longitude?.let { lon -> Location(lat, lon) } },
            accessType = dto.accessType?.let { toDomainAccessType(it) },
            lockerType = dto.lockerType?.let { toDomainLockerType(it) },
            status = dto.status?.let { toDomainParkStatus(it) },
            hasElectricSupport = dto.hasElectricSupport ?: false,
            hasSurveillance = dto.hasSurveillance ?: false,
            isFree = dto.isFree ?: false,
            openingHours = dto.openingHours,
            comments = dto.comments,
            hasControlledOpening = dto.hasControlledOpening,
            availability = Availability(total = dto.capacity, free = null),
            managerName = dto.managerName
        )

    /**
     * Keeps the input order, and an empty list gives an empty list.
     */
    fun toParkList(dto: List<ParkDto>): List<Park> =
        dto.map { toPark(it) }
}
