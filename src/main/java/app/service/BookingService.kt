package app.service

import booking.Booking
import booking.CreateBooking
import java.util.UUID

interface BookingService {
    fun getAll(accountId: UUID, refresh: Boolean = true): fo.m_2<List<Booking>>

    /**
     * A booking needs both the account and a CreateBooking; refresh defaults to true.
     */
    fun bookBike(accountId: UUID, createBooking: CreateBooking, refresh: Boolean = true): fo.m_2<Booking>
}
