/*
 * Books a bike through BookingsRepository against the StandInServer and checks what the other
 * repositories then see. The booking is listed for the rider, the bike's status turns RESERVED,
 * and the station's mechanical count drops by one. setUp signs in a new rider, marks the account
 * paid on the server's state, and buys a short-term subscription through ProcessesServiceImpl,
 * because the booking needs its subscriptionId. tearDown ends the rider's bookings on the server.
 * A second booking made while the first runs is refused with the server's error code.
 */
package app.data

import android.app.Application
import api.BikeService
import api.BookingService
import api.ProcessService
import api.StationService
import app.mapper4.BikeMapper
import app.repository2.BikesRepository
import app.repository2.BookingsRepository
import app.repository2.ProcessesServiceImpl
import app.repository2.StationsRepository
import booking.CreateBooking
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import device.DisplayInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.util.UUID

/** Booking a bike through BookingsRepository: the bike is held for the rider, the station counts it out, one booking at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BikeBookingTest {

    private lateinit var network: StandInNetwork
    private lateinit var accountId: UUID
    private lateinit var subscriptionId: UUID

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        network = StandInNetwork(context)
        val email = "rider-${UUID.randomUUID()}@vls.example"
        network.signInNewRider(email)
        accountId = network.accountId(email)
        // The paid flag is set on the server's state before subscribing, because the subscription
        // process is refused while the account is unpaid.
        state().setPaid(accountId, true)
        // Offer 2 with SHORT_TERM_SUBSCRIPTION_V2 yields a subscription whose id comes back as a
        // string in the process results. DisplayInfo carries the device display data that the
        // process sends along.
        subscriptionId = UUID.fromString(ProcessesServiceImpl(network.behavior, network.retrofit.create(ProcessService::class.java),
            DisplayInfo(32, true, 640, 360, -60), network.schedulers)
            .subscribe(accountId, Process.ProcessBuilder().withOfferId(2), Process.Type.SHORT_TERM_SUBSCRIPTION_V2)
            .blockingFirst().results["subscriptionId"] as String)
    }

    @After
    fun tearDown() = state().endBookings(accountId)

    @Test
    fun aBookedBikeIsHeldAndTheStationCountsItOut() {
        val bikes = BikesRepository(network.behavior, network.retrofit.create(BikeService::class.java), network.schedulers, BikeMapper)
        val stations = StationsRepository(network.behavior, network.retrofit.create(StationService::class.java), network.schedulers)
        val bookings = BookingsRepository(network.behavior, network.retrofit.create(BookingService::class.java), network.schedulers)
        // Station 1 is read before booking, so its mechanical count can be compared afterwards.
        val station = stations.get(1, true).blockingFirst()
        // Picks an available mechanical bike, so the station's mechanical count is the one that
        // must drop; first throws if station 1 has no such bike.
        val bike = bikes.getAll(1, true).blockingFirst().first { it.type == Bike.Type.MECHANICAL && it.status == Bike.Status.AVAILABLE }

        // The booking names the station, the bike's stand number narrowed to Short, the
        // subscription and the bike; standNumber must be non-null here.
        val booking = bookings.bookBike(accountId, CreateBooking(station.id, 1, bike.standNumber!!.toShort(), subscriptionId, bike.id), true).blockingFirst()

        assertEquals(listOf(booking.id), bookings.getBookings(accountId, true).blockingFirst().map { it.id })
        // The bike list is fetched again with refresh true, to see the server's new status for the
        // same bike id.
        assertEquals(Bike.Status.RESERVED, bikes.getAll(1, true).blockingFirst().first { it.id == bike.id }.status)
        // For example, if station 1 showed 5 mechanical bikes before the booking, it must now show
        // 4.
        assertEquals(station.availabilities.main.bikes.mechanical - 1, stations.get(1, true).blockingFirst().availabilities.main.bikes.mechanical)
        // A second booking while one runs is refused; the server's error code reaches the caller.
        val other = bikes.getAll(1, true).blockingFirst().first { it.status == Bike.Status.AVAILABLE }
        val refused = runCatching {
            bookings.bookBike(accountId, CreateBooking(station.id, 1, other.standNumber!!.toShort(), subscriptionId, other.id), true).blockingFirst()
        }.exceptionOrNull()
        assertTrue(refused is RetrofitApiException)
        assertEquals("bookings.exception.already.booked", (refused as RetrofitApiException).error.code)
    }

    /**
     * Reads StandInNetwork's private static server field by reflection to reach the running
     * StandInServer's state; startServer must have run first, as setUp does.
     */
    private fun state() = (StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer).state()
}
