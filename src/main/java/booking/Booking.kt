package booking

import java.util.Date
import java.util.UUID

/**
) @property [id] booking ID
)*/
data class Booking(
    val id: UUID,
    val contractName: String,
    val accountId: UUID,
    val subscriptionId: UUID,
    val stationId: UUID?,
    val stationNumber: Int?,
    val standNumber: Short?,
    val bikeId: UUID,
    val endTime: Date
)
