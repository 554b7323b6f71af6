/*
 * Declares listing an account's bookings and creating one from a CreateBooking, both as
 * Observables.
 */
package app.service

import booking.Booking
import booking.CreateBooking
import java.util.UUID

interface BookingService {
    fun getBookings(accountId: UUID, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Booking>>

    fun bookBike(accountId: UUID, createBooking: CreateBooking, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<Booking>
}
