/*
 * Drives MapPresenter directly, with every view, log and lock-listener dependency built as a
 * java.lang.reflect.Proxy that appends the called method's name to the shared calls list. Each
 * test triggers one presenter method and then checks the last entry of that list, or counts its
 * entries. A MapComponent proxy hands out the use cases: streams a test passes in are matched to
 * their getters by name, and open data always holds two stations. Every scheduler is trampoline,
 * so each Rx chain finishes inside the presenter call, before its assertion runs. JUnit builds a
 * fresh instance per test, so calls, answers, locationEnabled and the view model start empty in
 * every test.
 */
package com.telmerio.vls.app.map

import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.usecase.OpenDataUseCase
import app.usecase.StartGardeVik
import app.usecase.TripCounterUseCase
import app.usecase.TripStateUseCase
import app.usecase.TripSubscriptionUseCase
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStands
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationAvailability
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.map.exception.OverflowException
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import com.telmerio.cyclocity.vls.domain.model.cgv.VeldeVan
import com.telmerio.vls.app.map.model.MapItem
import defect.callback.DefectCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import map2.MapComponent
import map2.MapPresenterView
import map2.ObservingBikeViewModel
import model.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import trip3.TripEventListener
import java.lang.reflect.Proxy
import java.util.UUID

/**
 * The map presenter's rules: the nearest station, the location and GPS prompts, the open-data
 * refresh limit, and what each via, overflow and bike-lock outcome shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapPresenterTest {

    /**
     * Filled by every recorder in call order. Assertions read the newest entries, so an extra view
     * call made after the expected one breaks them.
     */
    private val calls = mutableListOf<String>()
    /**
     * Read on every isLocationEnabled call, so changing it in the middle of a test changes the
     * presenter's next answer without building a new presenter.
     */
    private var locationEnabled = true
    /**
     * Keyed by method name alone, so one entry answers that name on every recorder, whatever the
     * interface or the arguments.
     */
    private val answers = mutableMapOf<String, Any?>()

    /** Records the calls made on an interface; answers come from [answers] (else a neutral value). */
    private inline fun <reified T> recorder(prefix: String = ""): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            calls += prefix + m.name
            // isLocationEnabled is checked first, so an answers entry can never override it.
            // Unanswered Boolean methods return false because a proxy that returns null for a
            // primitive return type throws NullPointerException.
            when {
                m.name == "isLocationEnabled" -> locationEnabled
                answers.containsKey(m.name) -> answers[m.name]
                m.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T

    /**
     * Trampoline runs each task on the calling thread, and the executor runs its task inline, so
     * no work is left pending after the presenter method returns.
     */
    private val schedulers = object : SchedulerProvider {
        override val mainScheduler = Schedulers.trampoline()
        override val ioScheduler = Schedulers.trampoline()
        override val net = Schedulers.trampoline()
        override val computationScheduler = Schedulers.trampoline()
        override val singleScheduler = Schedulers.trampoline()
        override val backgroundExecutor = java.util.concurrent.Executor { it.run() }
    }

    /**
     * Station 1 sits about 0.0001° from the test location (49.6111, 6.1301), while station 2 is
     * about 0.04° and 0.07° away, so station 1 is the one expected as nearest.
     */
    private val near = station(1, 49.6110, 6.1300)
    private val far = station(2, 49.6500, 6.2000)
    /**
     * One view model per test instance, shared by every presenter a test builds. This lets the
     * overflow loop set it and read it back.
     */
    private val state = ObservingBikeViewModel(androidx.lifecycle.SavedStateHandle())

    private fun presenter(useCases: MapComponent = recorder()): MapPresenter {
        // Puts a fresh random UUID under getSessionId, so any recorder asked for getSessionId
        // returns it.
        val session = recorder<SessionView>().also { answers["getSessionId"] = UUID.randomUUID() }
        // The "log." and "lock." prefixes keep defect-callback and trip-listener calls apart from
        // view calls in the same list.
        return MapPresenter(recorder<MapPresenterView>(), state, useCases, session, schedulers,
            recorder<DefectCallback>("log."), recorder<TripEventListener>("lock."))
    }

    /** Use cases answering [openData] stations and the given streams; the rest are recorders. */
    private fun useCases(vararg streams: Pair<String, Any>): MapComponent {
        val openData = recorder<OpenDataUseCase>()
        // far is listed before near, so picking the nearest station must depend on distance rather
        // than list order.
        answers["currentOutput"] = OpenDataUseCase.OpenDataOutput(listOf(far, near), emptyList())
        // Keys follow the getter names: getActivateViaUseCase loses "get" and lowercases its first
        // letter, which gives "activateViaUseCase".
        val given = streams.toMap()
        // A getter with no given stream gets a new proxy of its return type that answers null to
        // every call.
        return Proxy.newProxyInstance(MapComponent::class.java.classLoader, arrayOf(MapComponent::class.java)) { _, m, _ ->
            when (m.name) {
                "provideLoadOpenData", "getLoadOpenData" -> openData
                else -> given[m.name.removePrefix("get").replaceFirstChar { it.lowercase() }]
                    ?: Proxy.newProxyInstance(m.returnType.classLoader, arrayOf(m.returnType)) { _, _, _ -> null }
            }
        } as MapComponent
    }

    @Test
    fun nearestStationAndLocationPrompts() {
        val presenter = presenter(useCases())
        assertEquals(near, presenter.findNearestStation(Location(49.6111, 6.1301)))

        // With location switched on and a position given, the result is true and the
        // station-details call comes last.
        assertTrue(presenter.showNearestStation(Location(49.6111, 6.1301)))
        assertEquals("showStationDetails", calls.last())

        assertFalse(presenter.showNearestStation(null))
        assertEquals("showLocationUnavailable", calls.last())        // the "location unavailable" message

        // A known position is not enough: with location switched off, the rider is sent to the
        // settings instead.
        locationEnabled = false
        assertFalse(presenter.showNearestStation(Location(49.6111, 6.1301)))
        assertEquals("openLocationSettings", calls.last())  // asks to switch GPS on
    }

    @Test
    fun openDataIsRefreshedAtMostOnceEveryTenSeconds() {
        // Counts execute calls only; currentOutput does not touch it.
        var loads = 0
        val openData = object : OpenDataUseCase {
            override fun execute(input: OpenDataUseCase.OpenDataInput): Observable<OpenDataUseCase.OpenDataOutput> {
                loads++
                return Observable.just(OpenDataUseCase.OpenDataOutput(listOf(near), emptyList()))
            }
            override fun currentOutput() = OpenDataUseCase.OpenDataOutput(listOf(near), emptyList())
        }
        val presenter = presenter(Proxy.newProxyInstance(MapComponent::class.java.classLoader, arrayOf(MapComponent::class.java)) { _, m, _ ->
            if (m.name.contains("OpenData")) openData else null
        } as MapComponent)

        presenter.refreshOpenData()
        // The second refresh comes straight after the first, well inside the ten-second window, so
        // it must not load again.
        presenter.refreshOpenData()
        assertEquals(1, loads)
        // containsAll checks presence only, not order.
        assertTrue(calls.containsAll(listOf("showStations", "showParks", "applyPendingEvent")))
    }

    @Test
    fun viaOutcomes() {
        val errors = listOf(
            ViaException.StationNotFullViaException(12, 3) to "showStationNotFull",
            LocationException.Proximity() to "showViaProximityError",
            LocationException.Unavailable() to "showLocationUnavailable",
            IllegalStateException() to "showViaError"
        )
        // Each pass builds a new presenter, but calls keeps growing, so last() checks only the
        // newest outcome.
        for ((error, shown) in errors) {
            val via = object : TripSubscriptionUseCase {
                override fun execute(input: TripSubscriptionUseCase.Input): Single<Boolean> = Single.error(error)
                override fun dispose() {}
            }
            presenter(useCases("activateViaUseCase" to via)).activateVia(Location(49.6, 6.1))
            assertEquals(shown, calls.last())
        }
        // A Single of true is the only case expected to end in the success call.
        val success = object : TripSubscriptionUseCase {
            override fun execute(input: TripSubscriptionUseCase.Input): Single<Boolean> = Single.just(true)
            override fun dispose() {}
        }
        presenter(useCases("activateViaUseCase" to success)).activateVia(Location(49.6, 6.1))
        assertEquals("showViaSuccess", calls.last())  // the via success dialog
    }

    @Test
    fun overflowFailuresShowTheirCauseAndStopObservingTheBike() {
        val errors = listOf(
            OverflowException.Disabled() to "showOverflowStationError",
            OverflowException.StationNotFull() to "showOverflowStationNotFull",
            OverflowException.StandsUnavailable() to "showOverflowStandsUnavailable",
            LocationException.Proximity() to "showOverflowProximityError"
        )
        for ((error, shown) in errors) {
            // Set before each error, so the assertFalse below proves the failure itself cleared
            // it.
            state.setObservingBike(true)
            val overflow = object : StartGardeVik {
                override fun execute(input: StartGardeVik.Input): Single<Boolean> = Single.error(error)
                override fun dispose() {}
            }
            presenter(useCases("activateOverflow" to overflow)).activateOverflow(trip(), Location(49.6, 6.1))
            assertTrue(calls.contains(shown))
            assertFalse(state.isObservingBike())
            // Cleared so that contains checks only the current error's call, not one left by an
            // earlier pass.
            calls.clear()
        }
    }

    @Test
    fun bikeLockStatesShowAndLogOnlyOnChange() {
        // The last output repeats LOCKED, LOCKED, so the counts of exactly one below show that an
        // unchanged state is shown and logged only once.
        val states = Observable.just(
            TripStateUseCase.TripStateOutput(VeldeVan.CAN_NOT_BE_LOCKED, null),
            TripStateUseCase.TripStateOutput(VeldeVan.CAN_BE_LOCKED, VeldeVan.CAN_NOT_BE_LOCKED),
            TripStateUseCase.TripStateOutput(VeldeVan.LOCKED, VeldeVan.CAN_BE_LOCKED),
            TripStateUseCase.TripStateOutput(VeldeVan.LOCKED, VeldeVan.LOCKED)
        )
        val observe = object : TripStateUseCase {
            override var lastVeldeVan: TripStateUseCase.TripStateOutput? = null
            override fun execute(input: TripStateUseCase.TripStateInput) = states
            override fun dispose() {}
        }
        presenter(useCases("observeBike" to observe)).observeBike(trip())

        assertTrue(state.isObservingBike())
        assertEquals(1, calls.count { it == "showStopMinuteAvailable" })  // ready to lock
        assertEquals(1, calls.count { it == "showBikeLocked" })               // "bike locked" message
        // Exactly two lock events, in this order, across the four emissions.
        assertEquals(listOf("lock.onTripStarted", "lock.onTripEnded"), calls.filter { it.startsWith("lock.") })
    }

    @Test
    fun ongoingTripWithoutCounterShowsTheOngoingTrip() {
        val ongoing = object : TripCounterUseCase {
            override val trip: Trip? = trip()
            // The output's second value is null, which is the "without counter" case this test
            // names.
            override fun execute(input: TripCounterUseCase.Input) = Observable.just(TripCounterUseCase.Output(trip(), null))
            override fun dispose() {}
        }
        presenter(useCases("loadOngoingTrip" to ongoing)).loadOngoingTrip(false)
        assertTrue(calls.containsAll(listOf("hideUnlockProgress", "showOngoingTrip")))
        // The "log." prefix shows the result went to the DefectCallback recorder.
        assertTrue(calls.contains("log.onResult"))
    }

    private fun station(id: Long, lat: Double, lng: Double): OpenDataStation {
        // All stations share the same stands, so they differ only by id, name and position.
        val stands = OpenDataStands(OpenDataStationAvailability(5, 3, 2, 1, 0, 0, 0), 8)
        return OpenDataStation(id, "luxembourg", "Station $id", "Rue $id", Location(lat, lng), false, false,
            OpenDataStation.Status.OPEN, null, true, true, null, stands, stands, null)
    }

    /**
     * Random ids and a fixed token; the other optional fields are null and the coordinates are
     * 0.0.
     */
    private fun trip() = Trip(UUID.randomUUID(), null, UUID.randomUUID(), null, null, 12, null, null, null,
        null, null, null, null, null, null, 0.0, 0.0, null, "token")
}
