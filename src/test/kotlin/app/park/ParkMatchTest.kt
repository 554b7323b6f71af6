/*
 * Runs ParkMatchImpl with a reflection-built ParkRepository that records each addFavorite call and
 * an AppBehavior that answers only getContract. openFrom feeds a single user location into the use
 * case and returns a TestObserver. Each test checks completion or the error type, then the
 * recorded calls.
 */
package app.park

import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.domain.model.Availability
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.model.park.Park
import domain.repository.ParkRepository
import ia.Contract
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import model.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.UUID

/** The gate of a bike park opens only for a user within the contract's open-park distance (50 m here). */
class ParkMatchTest {

    private val account = UUID.randomUUID()
    private val parkLocation = Location(49.6116, 6.1319)
    /**
     * Holds the first two arguments of each addFavorite call; it stays empty when the match is
     * refused.
     */
    private val opened = mutableListOf<Pair<Any?, Any?>>()

    private val repository = Proxy.newProxyInstance(
        ParkRepository::class.java.classLoader, arrayOf(ParkRepository::class.java)
    ) { _, method, args ->
        assertEquals("addFavorite", method.name)
        // Records the account and park id and completes at once, so the use case can complete as
        // soon as the call is made.
        opened += args[0] to args[1]
        Completable.complete()
    } as ParkRepository

    private val behavior = Proxy.newProxyInstance(
        AppBehavior::class.java.classLoader, arrayOf(AppBehavior::class.java)
    ) { _, method, _ ->
        if (method.name == "getContract") Contract.createContract("luxembourg") else throw UnsupportedOperationException(method.name)
    } as AppBehavior

    private val park = Park(UUID.randomUUID(), "Gare", 12, null, null, null, parkLocation, null, null, null,
        false, false, false, null, null, true, Availability(10, 4), null)
    private val openDataPark = OpenDataPark("luxembourg", "Gare", 12, OpenDataPark.Status.OPEN, parkLocation,
        false, false, Availability(10, 4))

    private fun openFrom(where: Location) = ParkMatch.ParkMatchImpl(repository, behavior)
        .execute(ParkMatch.Input(account, park, openDataPark, Observable.just(where)))
        .test()

    @Test
    fun aUserAtTheParkOpensItsGate() {
        // 0.0001 degrees of latitude north of the park, about 11 m, well within the contract's
        // limit.
        openFrom(Location(49.6117, 6.1319)).assertComplete()

        assertEquals(listOf<Pair<Any?, Any?>>(account to park.id), opened)
    }

    @Test
    fun aUserTooFarAwayIsRefused() {
        // about 1 km north of the park
        openFrom(Location(49.6206, 6.1319)).assertError(LocationException.Proximity::class.java)

        // The refused match made no addFavorite call.
        assertTrue(opened.isEmpty())
    }
}
