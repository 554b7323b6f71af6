/*
 * Wraps bikes with their bookings into adapter items and prepends cargo items, producing one list
 * for display.
 */
package app.mapper

import app.bike.BikeItem
import booking.Booking as Booking2
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import cargo.CargoItem
import model.AdapterItem as Item

object BikeItemMapper {
    fun mapBikesToItems(bikes: List<Bike>, bookings: List<Booking2>): List<BikeItem> {
        return bikes.map { bike ->
            val booking = bookings.find { it.bikeId == bike.id }
            BikeItem(bike, booking)
        }
    }

    fun combineWithCargos(bikes: List<Bike>, bookings: List<Booking2>, cargos: List<CargoItem>): List<Item> {
        // Cargo items always come before bikes, and bikes keep their input order.
        return mutableListOf<Item>().apply {
            addAll(cargos)
            addAll(mapBikesToItems(bikes, bookings))
        }
    }
}
