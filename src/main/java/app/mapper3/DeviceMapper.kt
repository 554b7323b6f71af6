package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.Device as DeviceDto
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.Platform as PlatformDto
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.notification.TripEndedNotification as TripEndedNotificationDto
import com.telmerio.cyclocity.vls.domain.messages.model.Platform
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import device.Device as DeviceModel

object DeviceMapper {

    fun toDeviceDto(model: DeviceModel) =
        DeviceDto(model.token, toPlatformDto(model.platform))

    /**
     * Both platform mappings are exhaustive when expressions, so adding a constant to either enum
     * stops compilation until both directions handle it.
     */
    fun toPlatformDto(model: Platform) =
        when (model) {
            Platform.ANDROID -> PlatformDto.ANDROID
            Platform.IOS -> PlatformDto.IOS
        }

    fun toDomainPlatform(dto: PlatformDto) =
        when (dto) {
            PlatformDto.ANDROID -> Platform.ANDROID
            PlatformDto.IOS -> Platform.IOS
        }

    /**
     * Each invoice amount is divided by 100.0 and becomes a Double, so an invoiceAmount of 250
     * becomes 2.5. Rewards, duration and dates pass through untouched.
     */
    fun toTripEndedNotification(dto: TripEndedNotificationDto) =
        TripEndedNotification(
            accountEmail = dto.accountEmail,
            subscriptionId = dto.subscriptionId,
            subscriptionRef = dto.subscriptionRef,
            tripRef = dto.tripRef,
            tripId = dto.tripId,
            startStationNumber = dto.startStationNumber,
            startStationName = dto.startStationName,
            startDateTime = dto.startDateTime,
            endStationNumber = dto.endStationNumber,
            endStationName = dto.endStationName,
            endDateTime = dto.endDateTime,
            bikeNumber = dto.bikeNumber,
            invoiceAmount = dto.invoiceAmount / 100.0,
            isBonus = dto.isBonus,
            motorized = dto.motorized,
            batteryChargeLevel = dto.batteryChargeLevel,
            rewardsSpent = dto.rewardsSpent,
            rewardsEarned = dto.rewardsEarned,
            invoiceTotalAmount = dto.invoiceTotalAmount / 100.0,
            invoiceReductionAmount = dto.invoiceReductionAmount / 100.0,
            rewardsTotal = dto.rewardsTotal,
            ratingExpirationDate = dto.ratingExpirationDate,
            duration = dto.duration
        )

    fun toDomainDevice(dto: DeviceDto) =
        DeviceModel(dto.deviceToken, toDomainPlatform(dto.platform))
}
