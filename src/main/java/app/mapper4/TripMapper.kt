/*
 * Converts bike-release requests and results, and trip records, between domain models and the
 * remote API's DTOs. A second trip builder reads an untyped key/value map. The enum converters are
 * exhaustive when expressions, and the record converters call them on nullable fields only when a
 * value is present. The map-based builder casts each entry directly. Its required keys (id,
 * movementRef, subscriptionId, subscriptionRef, status, startDateTime) throw if missing or
 * mistyped. Numeric entries must be Int, not Long or Double. Status must match a DTO constant name
 * exactly, and date strings use the pattern yyyy-MM-dd'T'HH:mm:ss.
 */
package app.mapper4

import app.bike.release.ReleaseBikeResponse as ReleaseBikeResponse2
import app.utils.TimeParser
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.ReleaseBikeRequest
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.ReleaseBikeResponse
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip

import java.util.UUID

@Suppress("MemberVisibilityCanBePrivate")
object TripMapper {

    /**
     * Copies the station, stand and bike numbers unchanged; typeFrom is converted only when set,
     * so a null stays null.
     */
    fun toDtoReleaseBikeRequest(
        model: com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest
    ) = ReleaseBikeRequest(
        stationNumber = model.stationNumber,
        standNumber = model.standNumber,
        bikeNumber = model.bikeNumber,
        typeFrom = model.typeFrom?.let { toDtoReleaseBikeTypeFrom(it) }
    )

    /**
     * Exhaustive over the seven domain constants with identical names, so a new constant must be
     * mapped here before the code compiles.
     */
    fun toDtoReleaseBikeTypeFrom(model: com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest.TypeFrom): ReleaseBikeRequest.TypeFrom {
        return when (model) {
            com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest.TypeFrom.UNKNOWN -> ReleaseBikeRequest.TypeFrom.UNKNOWN
            com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest.TypeFrom.STATION_WITH_BADGE -> ReleaseBikeRequest.TypeFrom.STATION_WITH_BADGE
            com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest.TypeFrom.STATION_WITH_CREDENTIALS -> ReleaseBikeRequest.TypeFrom.STATION_WITH_CREDENTIALS
            com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest.TypeFrom.WEB -> ReleaseBikeRequest.TypeFrom.WEB
            com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest.TypeFrom.SYSTEM -> ReleaseBikeRequest.TypeFrom.SYSTEM
            com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest.TypeFrom.SMARTPHONE -> ReleaseBikeRequest.TypeFrom.SMARTPHONE
            com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest.TypeFrom.CARD -> ReleaseBikeRequest.TypeFrom.CARD
        }
    }

    /**
     * Exhaustive DTO-to-domain mapping over nine identically named constants; this object has no
     * reverse converter for trip status.
     */
    fun toDomainTripStatus(
        dto: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip.Status
    ): Trip.Status {
        return when (dto) {
            com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip.Status.REQUESTED -> Trip.Status.REQUESTED
            com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip.Status.STARTED -> Trip.Status.STARTED
            com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip.Status.FINISHED -> Trip.Status.FINISHED
            com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip.Status.REJECTED -> Trip.Status.REJECTED
            com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip.Status.TIMEOUT -> Trip.Status.TIMEOUT
            com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip.Status.PAUSED -> Trip.Status.PAUSED
            com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip.Status.AUTO_FINISHED -> Trip.Status.AUTO_FINISHED
            com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip.Status.ERROR -> Trip.Status.ERROR
            com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip.Status.WARNING -> Trip.Status.WARNING
        }
    }

    /**
     * Station numbers widen to Long, and a null status stays null. Discount, price and
     * reducedPrice are read as integer hundredths, with null treated as 0: a price of 250 becomes
     * 2.5, and a null discount becomes 0.0. After conversion, a missing amount can't be told apart
     * from zero.
     */
    fun toDomainTrip(
        dto: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip
    ) = Trip(
        id = dto.id,
        movementRef = dto.movementRef,
        subscriptionId = dto.subscriptionId,
        subscriptionRef = dto.subscriptionRef,
        status = dto.status?.let { toDomainTripStatus(it) },
        bikeNumber = dto.bikeNumber,
        startStation = dto.startStation?.toLong(),
        endStation = dto.endStation?.toLong(),
        startStationName = dto.startStationName,
        endStationName = dto.endStationName,
        duration = dto.duration,
        rewardsEarned = dto.rewardsEarned,
        rewardsSpent = dto.rewardsSpent,
        discount = (dto.discount ?: 0L) / 100.0,
        token = dto.token,
        endDateTime = dto.endDateTime,
        startDateTime = dto.startDateTime,
        price = (dto.price ?: 0L) / 100.0,
        reducedPrice = (dto.reducedPrice ?: 0L) / 100.0
    )

    // Builds a trip from a raw key/value payload
    fun toDomainTripFromMap(
        dto: Map<String, Any>
    ) = Trip(
        id = UUID.fromString(dto["id"] as String),
        movementRef = dto["movementRef"] as String,
        subscriptionId = UUID.fromString(dto["subscriptionId"] as String),
        subscriptionRef = dto["subscriptionRef"] as String,
        status = toDomainTripStatus(
            com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip.Status.valueOf(dto["status"] as String)
        ),
        bikeNumber = dto["bikeNumber"] as Int?,
        startStation = (dto["startStation"] as Int?)?.toLong(),
        endStation = (dto["endStation"] as Int?)?.toLong(),
        startStationName = dto["startStationName"] as String?,
        endStationName = dto["endStationName"] as String?,
        duration = dto["duration"] as Int?,
        rewardsEarned = dto["rewardsEarned"] as Int?,
        rewardsSpent = dto["rewardsSpent"] as Int?,
        discount = ((dto["discount"] as Int?) ?: 0) / 100.0,
        token = dto["token"] as String?,
        endDateTime = (dto["endDateTime"] as String?)?.let { TimeParser.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss") },
        startDateTime = TimeParser.parseDate(dto["startDateTime"] as String, "yyyy-MM-dd'T'HH:mm:ss"),
        price = ((dto["price"] as Int?) ?: 0) / 100.0,
        reducedPrice = ((dto["reducedPrice"] as Int?) ?: 0) / 100.0
    )

    fun toDomainTrips(dto: List<com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip>)
            = dto.map { toDomainTrip(it) }

    fun toDomainReleaseBikeResult(
        dto: ReleaseBikeResponse
    ) = ReleaseBikeResponse2(
        transactionState = AccountMapper.toDomainTransactionState(dto.transactionState)
    )
}
