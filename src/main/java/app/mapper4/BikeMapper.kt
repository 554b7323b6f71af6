package app.mapper4

import app.bike.BikeLock as BikeLock2
import app.bike.Rate as Rate2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.BikeLock
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.Rate
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.Bike as RemoteBike
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.BikeBattery as RemoteBikeBattery
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.BikeRating as RemoteBikeRating
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeBattery
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeRating
import model.Location

object BikeMapper {

    /**
     * Maps each listed remote status to the domain status of the same name. Null and any remote
     * value not listed here fall through to UNKNOWN. A new remote status therefore maps to UNKNOWN
     * until a branch is added for it.
     */
    private fun toDomainStatus(dto: RemoteBike.Status?): Bike.Status {
        return when (dto) {
            RemoteBike.Status.WAITING_FOR_BINDING    -> Bike.Status.WAITING_FOR_BINDING
            RemoteBike.Status.TESTED                 -> Bike.Status.TESTED
            RemoteBike.Status.VALIDATED              -> Bike.Status.VALIDATED
            RemoteBike.Status.AVAILABLE              -> Bike.Status.AVAILABLE
            RemoteBike.Status.RENTED                 -> Bike.Status.RENTED
            RemoteBike.Status.RENTED_MINUTE_DEPOSE   -> Bike.Status.RENTED_MINUTE_DEPOSE
            RemoteBike.Status.BLOCKED                -> Bike.Status.BLOCKED
            RemoteBike.Status.STOLEN                 -> Bike.Status.STOLEN
            RemoteBike.Status.MAINTENANCE            -> Bike.Status.MAINTENANCE
            RemoteBike.Status.UNREACHABLE            -> Bike.Status.UNREACHABLE
            RemoteBike.Status.DELETED                -> Bike.Status.DELETED
            RemoteBike.Status.POWERED_OFF            -> Bike.Status.POWERED_OFF
            RemoteBike.Status.RESERVED               -> Bike.Status.RESERVED
            else                                     -> Bike.Status.UNKNOWN
        }
    }

    private fun toDomainType(dto: RemoteBike.Type?): Bike.Type {
        return when (dto) {
            RemoteBike.Type.ELECTRICAL  -> Bike.Type.ELECTRICAL
            RemoteBike.Type.MECHANICAL  -> Bike.Type.MECHANICAL
            else                        -> Bike.Type.UNKNOWN
        }
    }

    /**
     * Only REMOVABLE and INTERNAL are recognised; null or any other value becomes UNKNOWN.
     */
    private fun toDomainBatteryType(dto: RemoteBikeBattery.Type?): BikeBattery.Type {
        return when (dto) {
            RemoteBikeBattery.Type.REMOVABLE -> BikeBattery.Type.REMOVABLE
            RemoteBikeBattery.Type.INTERNAL -> BikeBattery.Type.INTERNAL
            else -> BikeBattery.Type.UNKNOWN
        }
    }

    /**
     * Always returns a BikeBattery, even when dto is null. In that case id is null, level and
     * percentage are 0, and type is UNKNOWN. Callers therefore cannot use a null battery to mean
     * that no battery data exists.
     */
    private fun toDomainBattery(dto: RemoteBikeBattery?): BikeBattery {
        return BikeBattery(
                id = dto?.id,
                level = dto?.level ?: 0,
                percentage = dto?.percentage ?: 0,
                type = toDomainBatteryType(dto?.type)
        )
    }

    /**
     * The remote value is divided by 100 to get the domain rating, so 450 becomes 4.5. A missing
     * value or count becomes 0. The dto parameter is non-null, so the caller must always supply a
     * rating object.
     */
    private fun toDomainRating(dto: RemoteBikeRating): BikeRating {
        return BikeRating(
            value = (dto.value ?: 0F).toFloat() / 100,
            count = (dto.count ?: 0).toInt(),
            lastDate = dto.lastRatingDate
        )
    }

    /**
     * A Location is built only when both latitude and longitude are present; if either is null,
     * location is null. The non-null assertions are reached only after both checks pass.
     */
    private fun toDomainLock(dto: BikeLock): BikeLock2 {
        return BikeLock2(
            location = if (dto.latitude != null && dto.longitude != null) Location(
                latitude = dto.latitude!!,
                longitude = dto.longitude!!
            ) else null,
            batteryPercentage = dto.batteryPercentage
        )
    }

    /**
     * Copies each field of a domain Rate into the remote Rate; toRateModel performs the reverse
     * copy.
     */
    fun toRemoteRate(model: Rate2): Rate {
        return Rate(
                bikeId = model.bikeId,
                recommended = model.recommended,
                contract = model.contract,
                cdrCode = model.cdrCode
        )
    }

    /**
     * The lock is mapped only when the remote bike has one, otherwise it stays null. Battery and
     * rating always go through their helpers, so a null battery still yields a default
     * BikeBattery.
     */
    fun toDomainBike(dto: RemoteBike): Bike {
        return Bike(
                id = dto.id,
                number = dto.number,
                contract = dto.contract,
                type = toDomainType(dto.type),
                frameId = dto.frameId,
                description = dto.description,
                stationNumber = dto.stationNumber,
                standNumber = dto.standNumber,
                status = toDomainStatus(dto.status),
                hasBattery = dto.hasBattery,
                battery = toDomainBattery(dto.battery),
                hasLock = dto.hasLock,
                lock = dto.lock?.let { toDomainLock(it) },
                rating = toDomainRating(dto.rating),
                checked = dto.checked,
                createdAt = dto.createdAt,
                updatedAt = dto.updatedAt
        )
    }

    fun toRateModel(dto: Rate): Rate2 {
        return Rate2(
                bikeId = dto.bikeId,
                recommended = dto.recommended,
                contract = dto.contract,
                cdrCode = dto.cdrCode
        )
    }

    /**
     * Maps each element in order; an empty list gives an empty list.
     */
    fun toDomainBikes(dto: List<RemoteBike>): List<Bike> {
        return dto.map { toDomainBike(it) }
    }
}
