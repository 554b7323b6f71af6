/*
 * Reads an account's bookings and creates a booking for the current contract, mapping remote
 * models through BookingMapper in both directions. Each request subscribes on the network
 * scheduler. It is then passed to CachedRequests.cache with the refresh flag and a key built from
 * the contract and the account.
 */
package app.repository2

import api.BookingService as BookingApi
import booking.Booking
import booking.CreateBooking
import app.behavior.AppBehavior
import io.reactivex.rxjava3.core.Observable
import app.mapper4.BookingMapper
import app.mvp.SchedulerProvider
import rxcache.CachedRequests
import app.service.BookingService
import java.util.UUID
import javax.inject.Inject

class BookingsRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: BookingApi,
    private val schedulers: SchedulerProvider
) : BookingService {

    private val mapper = BookingMapper

    override fun getBookings(accountId: UUID, refresh: Boolean): Observable<List<Booking>> {
        val contract = behavior.contractName
        // There is one key per contract and account, so another contract gives a separate entry.
        val key = "BookingsService/get/$contract/$accountId"
        return CachedRequests.cache(
            api.getBookings(contract, accountId)
                .subscribeOn(schedulers.net)
                .map(mapper::toDomainBookings), key, refresh)
    }

    override fun bookBike(accountId: UUID, createBooking: CreateBooking, refresh: Boolean): Observable<Booking> {
        val contract = behavior.contractName
        // The key holds the request, so with refresh false only the same booking for the account
        // returns the cached one.
        val key = "BookingsService/post/$contract/$accountId/$createBooking"
        // The domain CreateBooking is mapped to its remote form before sending, and the response
        // maps back to one Booking.
        return CachedRequests.cache(
            api.createBooking(contract, accountId, mapper.toCreateBooking(createBooking))
                .subscribeOn(schedulers.net)
                .map(mapper::toDomainBooking), key, refresh)
    }
}
