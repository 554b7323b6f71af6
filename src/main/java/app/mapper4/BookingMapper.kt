package app.mapper4

import booking.Booking as Booking2
import booking.CreateBooking as CreateBooking2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking.Booking
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking.CreateBooking

object BookingMapper {

    /**
     * Copies the five request fields as they are; null values pass through unchanged.
     */
    fun toCreateBooking(model: CreateBooking2): CreateBooking {
        return CreateBooking(
                stationId = model.stationId,
                standNumber = model.standNumber,
                stationNumber = model.stationNumber,
                subscriptionId = model.subscriptionId,
                bikeId = model.bikeId
        )
    }

    /**
     * Every field keeps its name and value, so any change to the remote Booking fields must be
     * mirrored here.
     */
    fun toDomainBooking(dto: Booking): Booking2 {
        return Booking2(
                id = dto.id,
                contractName = dto.contractName,
                accountId = dto.accountId,
                subscriptionId = dto.subscriptionId,
                stationId = dto.stationId,
                stationNumber = dto.stationNumber,
                standNumber = dto.standNumber,
                bikeId = dto.bikeId,
                endTime = dto.endTime
        )
    }

    /**
     * Maps elements in their original order; an empty input gives an empty output.
     */
    fun toDomainBookings(dto: List<Booking>): List<Booking2> {
        return dto.map { toDomainBooking(it) }
    }
}
