/*
 * Holds one cargo bike as an AdapterItem for list display. isUnavailable and stationNumber are
 * read-only aliases of reserved and stationId.
 */
package cargo

import model.AdapterItem
import model.Location

/**
 * A cargo bike of the vehicle-sharing API (CargoMapper.toDomainCargo), parked at the station whose
 * number is stationId. A reserved one is not available to others.
 */
data class CargoItem(
    val id: String,
    val name: String,
    val stationId: String,
    val location: Location,
    val stateOfCharge: Int,
    val reserved: Boolean
) : AdapterItem {
    val isUnavailable: Boolean
        get() = reserved

    val stationNumber: String
        get() = stationId
}
