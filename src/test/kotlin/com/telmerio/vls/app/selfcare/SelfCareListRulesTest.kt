/*
 * Unit tests, run without an Android runner, for TripItemsUseCaseImpl and SelfCareListPresenter.
 * Collaborators are built by fake as java.lang.reflect.Proxy instances that route every interface
 * call to a lambda receiving the method name and arguments. SessionView is an anonymous object
 * whose session id decides whether the user is signed in or out. All schedulers are trampoline and
 * the executor runs tasks inline, so every Rx chain completes on the test thread before the
 * assertions run.
 */
package com.telmerio.vls.app.selfcare

import app.auth.model2.OpenIDPayload
import app.invoices.ListUseCase
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.service.OpenDataService
import app.service.TripService
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStands
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationAvailability
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.app.selfcare.list.SelfCareListPresenter
import com.telmerio.vls.app.selfcare.list.SelfCareListPresenterContract
import com.telmerio.vls.app.selfcare.list.SelfCareListUseCases
import com.telmerio.vls.app.selfcare.list.SelfCareListView
import domain.selfcare.TripItemsUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import model.Location
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/**
 * The rules under the self-care question tree: the ongoing-trip cards are built from the account's
 * trips under way and their departure stations; a signed-out user gets no trips (Unauthenticated);
 * a failed transaction load still shows the trips.
 */
class SelfCareListRulesTest {

    private val account = UUID.randomUUID()

    /**
     * A null id stands for a signed-out user; needsSignIn is true only when an id is set.
     */
    private fun session(id: UUID?) = object : SessionView {
        override val cachedAuthToken: String? = null
        override val authToken: String? = null
        override var sessionId: UUID? = id
        override val signInActivityClass: Class<*> = Any::class.java
        override val needsSignIn = id != null
        override var subtitle: String? = null
        override var isVisible = true
        override fun setEnabled(isEnabled: Boolean) {}
        override fun setSignInActivityClass(target: Class<*>) {}
        override fun showSignIn() {}
        override fun saveSession(payload: OpenIDPayload) {}
    }

    /**
     * Every call on the returned T, including Object methods such as toString, goes to answer with
     * the method's name; a call without arguments gets an empty array in place of null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: arrayOf()) } as T

    /**
     * Fails the test if the use case calls any method other than getOnGoingTrips, or asks for
     * another account. It answers with two trips under way: one from station 7 and one without a
     * start station.
     */
    private val trips = fake<TripService> { name, args ->
        assertEquals("getOnGoingTrips", name)
        assertEquals(account, args[0])
        Observable.just(listOf(trip(7L), trip(null)))
    }
    /**
     * Any station id is answered with a station carrying that same id, so a card's start station
     * can be matched to its trip.
     */
    private val stations = fake<OpenDataService> { _, args -> Observable.just(station(args[0] as Long)) }

    @Test
    fun eachTripUnderWayBecomesACardWithItsDepartureStation() {
        // blockingFirst takes the first list the use case emits.
        val items = TripItemsUseCase.TripItemsUseCaseImpl(trips, stations, session(account)).execute().blockingFirst()
        // The trip without a departure station has no card.
        assertEquals(1, items.size)
        assertEquals(7L, items.single().startStation!!.id)
        // The trip has no end station, so its card has none.
        assertEquals(null, items.single().endStation)
    }

    @Test
    fun aSignedOutUserGetsNoTrips() {
        // test() subscribes with a TestObserver; with a null session id the use case ends in an
        // Unauthenticated error instead of emitting trips.
        TripItemsUseCase.TripItemsUseCaseImpl(trips, stations, session(null)).execute()
            .test().assertError(AccountsException.Unauthenticated::class.java)
    }

    @Test
    fun theTripsShowEvenWhenTheTransactionsFail() {
        var shown: Pair<List<TripItem>, Throwable?>? = null
        val view = object : SelfCareListView {
            // Throws if it is ever read, so the test fails if the presenter asks the view for its
            // presenter.
            override val presenter: SelfCareListPresenterContract get() = throw UnsupportedOperationException()
            override fun hideLoadingState() {}
            override fun showTripsAndTransactions(transactions: List<Transaction>, trips: List<TripItem>, error: Throwable?) {
                shown = trips to error
            }
        }
        val useCases = object : SelfCareListUseCases {
            // The transactions always fail with "down", while the trips load normally.
            override val loadTransactions = fake<ListUseCase> { _, _ -> Observable.error<List<Transaction>>(RuntimeException("down")) }
            override val loadOngoingTrips: TripItemsUseCase = TripItemsUseCase.TripItemsUseCaseImpl(trips, stations, session(account))
        }
        val schedulers = object : SchedulerProvider {
            override val mainScheduler: Scheduler = Schedulers.trampoline()
            override val ioScheduler: Scheduler = Schedulers.trampoline()
            override val net: Scheduler = Schedulers.trampoline()
            override val computationScheduler: Scheduler = Schedulers.trampoline()
            override val singleScheduler: Scheduler = Schedulers.trampoline()
            // Runs each task at once on the caller's thread, like the trampoline schedulers.
            override val backgroundExecutor: Executor = Executor { it.run() }
        }
        SelfCareListPresenter(view, useCases, session(account), schedulers).loadTransactions()
        // One trip card, because the trip without a start station is dropped.
        assertEquals(1, shown!!.first.size)
        // No error reaches the view, although the transaction load failed.
        assertEquals(null, shown!!.second)
    }

    /**
     * Only the start station changes between trips; every other argument is fixed, with status
     * STARTED and the station name "Gare".
     */
    private fun trip(startStation: Long?) = Trip(UUID.randomUUID(), "M-1", UUID.randomUUID(), "S-1", Trip.Status.STARTED, 12,
        null, startStation, "Gare", null, null, null, null, null, null, 0.0, 0.0, null, null)

    private fun station(id: Long): OpenDataStation {
        // The same stands object is passed for both stands arguments of the station.
        val stands = OpenDataStands(OpenDataStationAvailability(3, 5, 5, 0, 0, 0, 0), 8)
        return OpenDataStation(id, "luxembourg", "Gare", null, Location(49.6, 6.13), false, false,
            OpenDataStation.Status.OPEN, null, true, false, null, stands, stands, null)
    }
}
