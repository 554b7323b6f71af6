package booking

import java.util.UUID

/**
) Data for creating a booking
) @property [stationNumber] is the station number
) @property [standNumber] is the stand number
) @property [bikeId] bicycle ID
*/
data class CreateBooking(
    val stationId: UUID,
    val stationNumber: Int,
    val standNumber: Short,
    val subscriptionId: UUID,
    val bikeId: UUID)
