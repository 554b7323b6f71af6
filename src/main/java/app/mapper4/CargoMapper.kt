/*
 * Flattens remote cargo records into CargoItem domain objects. It reads the name, station,
 * coordinates and charge from the nested overriddenProperties structure.
 */
package app.mapper4

import cargo.CargoItem
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos.Cargo
import model.Location

object CargoMapper {

    /**
     * The lat and lng coordinates become a Location, and isReserved becomes reserved. Every nested
     * level is read directly without null handling.
     */
    fun toDomainCargo(remote: Cargo): CargoItem {
        return CargoItem(
            id = remote.id,
            name = remote.overriddenProperties.name,
            stationId = remote.overriddenProperties.location.stationId,
            location = Location(
                latitude = remote.overriddenProperties.location.coordinates.lat,
                longitude = remote.overriddenProperties.location.coordinates.lng
            ),
            stateOfCharge = remote.overriddenProperties.stateOfCharge,
            reserved = remote.isReserved
        )
    }

    fun toDomainCargos(dto: List<Cargo>): List<CargoItem> {
        return dto.map { toDomainCargo(it) }
    }

}
