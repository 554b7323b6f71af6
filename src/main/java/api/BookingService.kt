/*
 * Lists and creates bookings for one account. Both calls share one collection URL and differ only
 * in method: GET returns every booking, and POST returns the booking built from the CreateBooking
 * body.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking.Booking
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking.CreateBooking
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

interface BookingService {

    @GET("/contracts/{contract}/accounts/{accountId}/bookings")
    fun getBookings(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<List<Booking>>

    /**
     * Unlike most account calls, no versioned media type is set here.
     */
    @POST("/contracts/{contract}/accounts/{accountId}/bookings")
    fun createBooking(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body createBooking: CreateBooking
    ): Observable<Booking>
}
