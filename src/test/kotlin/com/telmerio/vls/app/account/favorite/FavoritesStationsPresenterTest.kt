/*
 * Exercises FavoritesStationsPresenter on the plain JVM using objects written in the test. The
 * view records each callback as a string in events, the session's id is the mutable accountId, and
 * the use cases return one station and the current deletion Completable. Every scheduler is
 * trampoline and the executor runs tasks inline, so each presenter call finishes before it returns
 * and events can be compared in order.
 */
package com.telmerio.vls.app.account.favorite

import app.auth.model2.OpenIDPayload
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.stations.OpenDataStationsQuery
import app.stations.StationBookmarkQuery
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sun.misc.Unsafe
import java.util.UUID
import java.util.concurrent.Executor

/** The favourite stations: listed for the signed-in account only; a removal that fails lists them again. */
class FavoritesStationsPresenterTest {

    private val events = mutableListOf<String>()
    /**
     * Setting this to null makes the session look signed out; sessionId reads and writes this
     * field.
     */
    private var accountId: UUID? = UUID.randomUUID()
    /**
     * Each test can replace this to make the bookmark removal succeed or fail.
     */
    private var deletion: Completable = Completable.complete()

    /**
     * allocateInstance creates an OpenDataStation without running any constructor, so its fields
     * keep default values; the tests only pass the station along and count list sizes.
     */
    private val station: OpenDataStation = (Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null) as Unsafe).allocateInstance(OpenDataStation::class.java) as OpenDataStation

    private val view = object : FavoritesView {
        // Reading the view's presenter throws, so any path that reads it fails the test.
        override val presenter: FavoritesController get() = throw UnsupportedOperationException()
        override fun showLoading() { events += "loading" }
        override fun hideLoading() { events += "loaded" }
        // Only the exception's simple class name is recorded, so AccountsException.Unauthenticated
        // becomes "error:Unauthenticated".
        override fun showError(error: Throwable) { events += "error:" + error.javaClass.simpleName }
        override fun showStations(stations: List<OpenDataStation>) { events += "stations:" + stations.size }
        override fun onStationDeleted(station: OpenDataStation) { events += "deleted" }
    }

    private val session = object : SessionView {
        override val cachedAuthToken: String? = null
        override val authToken: String? = null
        override var sessionId: UUID?
            get() = accountId
            set(value) { accountId = value }
        override val signInActivityClass: Class<*> = Any::class.java
        override val needsSignIn = false
        override var subtitle: String? = null
        override var isVisible = false
        override fun setEnabled(isEnabled: Boolean) {}
        override fun setSignInActivityClass(target: Class<*>) {}
        override fun showSignIn() {}
        override fun saveSession(payload: OpenIDPayload) {}
    }

    private val schedulers = object : SchedulerProvider {
        override val mainScheduler: Scheduler = Schedulers.trampoline()
        override val ioScheduler: Scheduler = Schedulers.trampoline()
        override val net: Scheduler = Schedulers.trampoline()
        override val computationScheduler: Scheduler = Schedulers.trampoline()
        override val singleScheduler: Scheduler = Schedulers.trampoline()
        // Runs each task on the calling thread.
        override val backgroundExecutor: Executor = Executor { it.run() }
    }

    private val presenter = FavoritesStationsPresenter(view, object : FavoritesUseCases {
        override val getAllStations = object : OpenDataStationsQuery {
            override fun execute(input: OpenDataStationsQuery.Input): Observable<List<OpenDataStation>> = Observable.just(listOf(station))
        }
        override val deleteStationBookmark = object : StationBookmarkQuery {
            override fun execute(input: StationBookmarkQuery.Input): Completable = deletion
        }
    }, session, schedulers)

    @Test
    fun theFavouritesOfTheSignedInAccountAreListedAndOneCanBeRemoved() {
        presenter.onStart()
        presenter.deleteStation(station)

        // Loading is shown and hidden around the query, then one station is listed, then the
        // removal is reported, in that order.
        assertEquals(listOf("loading", "loaded", "stations:1", "deleted"), events)
    }

    @Test
    fun withoutSessionNothingIsAskedAndAFailedRemovalListsTheStationsAgain() {
        // Without a session id, loadStations records only the error, with no loading and no
        // stations.
        accountId = null
        presenter.loadStations()
        assertEquals(listOf("error:Unauthenticated"), events)

        events.clear()
        accountId = UUID.randomUUID()
        // The removal fails with Unauthenticated; the assertion requires the error first and a
        // fresh listing of the one station last, and leaves the events between them unchecked.
        deletion = Completable.error(AccountsException.Unauthenticated())
        presenter.deleteStation(station)
        assertTrue(events.first() == "error:Unauthenticated" && events.last() == "stations:1")
    }
}
