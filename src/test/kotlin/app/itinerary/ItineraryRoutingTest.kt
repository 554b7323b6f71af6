/*
 * Drives ItinerariesInteractor and InstructionsInteractor over ItineraryRepositoryImpl and
 * HttpRoutingApi. Before each test the map SDK is initialised from the app's string resource and
 * the cache is cleared. The route list comes back as SAFER, RIDE, FASTER, and the SAFER route's id
 * is then used to fetch its turn-by-turn steps. A second test sets a different API key and expects
 * the request to fail with a message that begins with the HTTP status.
 */
package app.itinerary

import android.app.Application
import api4.HttpRoutingApi
import app.data.StandInNetwork
import app.mvp.SchedulerProvider
import app.repository.ItineraryRepositoryImpl
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Transport
import com.telmerio.vls.luxembourg.R
import config.ApiKeyProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import itinerary.Itineraries
import itinerary.ItineraryInstructions
import maps.MapsInitializer
import model.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rxcache.CacheProvider
import java.util.concurrent.Executor

/** The bike routes between two points, from the use cases through the routing client to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItineraryRoutingTest {

    /**
     * The main scheduler is trampoline, so results are delivered on the calling thread. io and net
     * work run on RxJava's io pool, and the blockingGet calls wait for it.
     */
    private val schedulers = object : SchedulerProvider {
        override val mainScheduler: Scheduler = Schedulers.trampoline()
        override val ioScheduler: Scheduler = Schedulers.io()
        override val net: Scheduler = Schedulers.io()
        override val computationScheduler: Scheduler = Schedulers.computation()
        override val singleScheduler: Scheduler = Schedulers.single()
        override val backgroundExecutor: Executor = Executor { it.run() }
    }
    /**
     * Shared by both tests of one instance; JUnit creates a new instance for each test, so each
     * test gets its own repository.
     */
    private val repository = ItineraryRepositoryImpl(HttpRoutingApi(), schedulers)
    private val station = Location(49.6, 6.13)
    private val place = Location(49.61, 6.14)

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        // The key is read from the app's resources and handed to MapsInitializer before any
        // request is made.
        MapsInitializer.init(context, context.getString(R.string.nornetor_api_key))
        // Emptied before each test, so both tests start from the same cache state.
        CacheProvider.get().clearAll()
    }

    @Test
    fun routesOfEachKindAndTheInstructionsOfOne() {
        val routes = ItinerariesInteractor(repository).execute(Itineraries.Input(station, place, Transport.BIKE)).blockingGet()

        // the first answer has SAFER and RIDE; the missing FASTER one is asked for on its own
        assertEquals(listOf(Itinerary.Type.SAFER, Itinerary.Type.RIDE, Itinerary.Type.FASTER), routes.map { it.type })
        val safer = routes[0]
        assertTrue(safer.distances.meters > 1000)
        // the safer route keeps more to recommended roads than the faster one
        assertTrue(safer.distances.percentage > routes[2].distances.percentage)

        // The steps are requested with the id of the SAFER route returned above.
        val steps = InstructionsInteractor(repository).execute(ItineraryInstructions.Input(safer.id)).blockingGet()

        assertEquals(listOf(Instruction.Type.HEAD_ON, Instruction.Type.TURN_LEFT, Instruction.Type.REACHED_YOUR_DESTINATION), steps.map { it.type })
        assertEquals(Instruction.Direction.NorthEast, steps[1].direction)
        // the arrival has no road of its own: it takes the name of the one before
        assertEquals("Avenue de la Liberté", steps[2].roadName)
    }

    @Test
    fun refusedKeyIsAnError() {
        // Set after setUp's MapsInitializer.init, so it is the last key set before this request.
        ApiKeyProvider.setApiKey("not-the-key")

        val error = runCatching {
            ItinerariesInteractor(repository).execute(Itineraries.Input(station, place, Transport.BIKE)).blockingGet()
        }.exceptionOrNull()

        // The message must start with 403 followed by space, colon, space. Passing the message as
        // the assertion text shows it if the check fails.
        assertTrue(error?.message, error?.message?.startsWith("403 : ") == true)
    }
}
