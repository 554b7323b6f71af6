/*
 * Runs the booking, release and bookmark use cases with signed-in or guest forms, preloaded
 * accounts, and proxy services that answer only named calls and throw on any other. Each error is
 * caught as a value through materialize, so one test can list several refusals in the order the
 * use case checks them. A service left unused shows that a rule refused the action before reaching
 * it.
 */
package app.dallelio

import account4.AccountForm
import android.app.Application
import app.service.SubscriptionService
import com.telmerio.cyclocity.vls.core.CoreBehavior
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeBattery
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeRating
import com.telmerio.cyclocity.vls.core.domain.model.station.DalleLioAvailability
import com.telmerio.cyclocity.vls.core.domain.model.station.StationAvailabilities
import com.telmerio.cyclocity.vls.core.domain.model.station.StationAvailability
import com.telmerio.cyclocity.vls.core.domain.model.station.StationCapacity
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStands
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationAvailability
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.cyclocity.vls.domain.rewards.RewardsException
import domain.repository.FavoriteStationRepository
import domain.repository.RewardsRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import model.Location
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Date
import java.util.UUID

/**
 * The rules under the station screen's actions (book, release, favourite): who may act, and what
 * stops an action before it reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationUseCasesTest {

    /**
     * A random id shared by the forms, accounts and rewards built below, so they all describe one
     * rider.
     */
    private val riderId = UUID.randomUUID()

    private fun form(signedIn: Boolean) = object : AccountForm {
        // Signed in means an e-mail, a token and riderId; signed out leaves all three null.
        override val state = if (signedIn) AccountForm.Output("rider@vls.example", "token", riderId) else AccountForm.Output(null, null, null)
        override fun setEmail(email: String) {}
        override fun setAccountId(accountId: UUID) {}
        override fun execute(input: AccountForm.Input) = false
    }

    /**
     * locked is the account's last flag and paymentValid the validity flag of its Payment; the
     * defaults give an account that passes both checks.
     */
    private fun account(locked: Boolean = false, paymentValid: Boolean = true) = Account(riderId, "rider@vls.example",
        null, null, null, Account.Sex.UNKNOWN, null, null, true, Address(null, null, null, null, null),
        Payment(null, paymentValid, null, null, null, null), listOf(), Account.OptIn.SEEN, Account.OptIn.SEEN, locked)

    /**
     * Reports itself loaded, with the given account as output and as the only value of build.
     */
    private fun loaded(account: Account) = object : AccountProvider {
        override val output = account
        override val isLoaded = true
        override fun build(): Observable<Account> = Observable.just(account)
    }

    /** A service that answers the named calls only (none: the rule must not reach it). */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answers.toMap()[m.name] ?: error("called ${m.name}")
        } as T

    /**
     * unused passes no answers, so every call throws naming its method. In answering, answers are
     * looked up by name on each call, and none can be null.
     */
    private inline fun <reified T> unused(): T = answering()

    /**
     * getLast gives the rider's reward balance and getConfigurations the reward rules.
     */
    private fun rewards(balance: Int, configurations: List<Configuration>) = answering<RewardsRepository>(
        "getLast" to Observable.just(Reward(null, riderId, balance, false)), "getConfigurations" to Observable.just(configurations))

    /**
     * enable and cost are the last two fields; the booking test compares cost with the reward
     * balance.
     */
    private fun bookingConfiguration(enable: Boolean, cost: Int) =
        Configuration(null, "luxembourg", Configuration.Name.BIKE_BOOKING, Configuration.Type.RULE, "booking", enable, cost)

    private val location = Location(49.600, 6.134)
    private val openDataStation = OpenDataStation(1, "luxembourg", "GARE CENTRALE", null, location, false, false,
        OpenDataStation.Status.OPEN, null, true, false, null,
        OpenDataStands(OpenDataStationAvailability(4, 6, 3, 3, 0, 0, 0), 10),
        OpenDataStands(OpenDataStationAvailability(4, 6, 3, 3, 0, 0, 0), 10), null)

    /**
     * materialize turns the first event into a Notification, so an error is returned rather than
     * thrown, and a value or completion gives null. Rewards default to unused, so the account
     * checks must refuse before rewards are read.
     */
    private fun bookingError(form: AccountForm, account: Account, rewards: RewardsRepository = unused()): Throwable? =
        BookingUseCase.BookingUseCaseImpl(unused(), rewards, unused(), unused(), form, loaded(account))
            .execute(BookingUseCase.Input(station(), bike(), { Observable.just(true) }, { _, _ -> Observable.empty() }))
            .materialize().blockingFirst().error

    @Test
    fun bookingChecksTheRiderFirstThenTheBookingReward() {
        assertTrue(bookingError(form(false), account()) is AccountsException.Unauthenticated)
        // a locked account is refused as locked even when its payment is invalid too
        assertTrue(bookingError(form(true), account(locked = true, paymentValid = false)) is AccountsException.Locked)
        // Only a payment flag of false, with the account unlocked, gives InvalidPayment.
        assertTrue(bookingError(form(true), account(paymentValid = false)) is AccountsException.InvalidPayment)

        // With a valid account the reward rule decides. No configuration, or a disabled one, is
        // NotConfigured, and a balance of 2 below a cost of 3 is Insufficient.
        assertTrue(bookingError(form(true), account(), rewards(10, listOf())) is RewardsException.NotConfigured)
        assertTrue(bookingError(form(true), account(), rewards(10, listOf(bookingConfiguration(false, 1)))) is RewardsException.NotConfigured)
        assertTrue(bookingError(form(true), account(), rewards(2, listOf(bookingConfiguration(true, 3)))) is RewardsException.Insufficient)
    }

    /**
     * The offers service answers an empty list, the form is signed in and the account passes its
     * checks, so only location and subscriptions decide.
     */
    private fun release(behavior: CoreBehavior, myLocation: Location, subscriptions: SubscriptionService): Throwable? =
        ReleaseBike.ReleaseBikeImpl(behavior, unused(), subscriptions, answering("getOffers" to Observable.just(listOf<Any>())),
            form(true), loaded(account()))
            .execute(ReleaseBike.Input(bike(), Observable.just(myLocation), station(), openDataStation) { _, _ -> Observable.empty() })
            .materialize().blockingFirst().error

    private fun bike() = Bike(UUID.randomUUID(), 1001, "luxembourg", Bike.Type.MECHANICAL, null, null, 1, 1, Bike.Status.AVAILABLE,
        false, BikeBattery(null, 0, 0, BikeBattery.Type.UNKNOWN), false, null, BikeRating(0f, 0, null), true, Date(), Date())

    /**
     * bike() and station() give fresh ids on each call; the station sits at location, the point
     * the release test moves away from.
     */
    private fun station(): Station {
        val none = StationAvailability(0, DalleLioAvailability(0, 0, 0, 0))
        return Station(UUID.randomUUID(), "luxembourg", 1, true, true, null, "GARE CENTRALE", StationCapacity(10, 0), false, "",
            location, false, null, false, StationAvailabilities(none, none), Date(), Date())
    }

    @Test
    fun releaseIsRefusedAwayFromTheStationBeforeAnyRequest() {
        // Starts from the contract's stubContract, whose geolocation check the second half turns
        // off.
        val behavior = CoreBehavior(RuntimeEnvironment.getApplication()).apply { contract = stubContract }
        // about 1.1 km north of the station, the contract allowing 50 m
        val notAsked = answering<SubscriptionService>("getAllValid" to Observable.fromCallable<List<Any>> { error("requested") })
        // fromCallable fails only when subscribed, so a Proximity result rather than the requested
        // error shows that subscriptions were never asked for.
        assertTrue(release(behavior, Location(49.610, 6.134), notAsked) is LocationException.Proximity)

        // with the check off, the release goes on to the rider's subscriptions: none, so it is refused
        behavior.contract = behavior.stubContract.copy(features = behavior.stubContract.features.copy(isGeolocationCheckDisabled = true))
        val none = answering<SubscriptionService>("getAllValid" to Observable.just(listOf<Any>()))
        assertTrue(release(behavior, Location(49.610, 6.134), none) is AccountsException.NoSubscription)
    }

    @Test
    fun theFavouriteStateFollowsOnlyASuccessfulUpdate() {
        var fail = false
        // delete delegates to add, so both succeed or fail with the fail flag.
        val bookmarks = object : FavoriteStationRepository {
            override fun add(accountId: UUID, stationId: Long, refresh: Boolean) =
                if (fail) Completable.error(IllegalStateException("down")) else Completable.complete()
            override fun delete(accountId: UUID, stationId: Long, refresh: Boolean) = add(accountId, stationId, refresh)
        }
        val accounts = answering<app.service.AccountService>("get" to Observable.just(account()))
        val stationRow = station()
        val useCase = BookmarkUseCase.BookmarkUseCaseImpl(bookmarks, accounts, form(true))

        // A signed-out form is refused with Unauthenticated; Completable.materialize gives a
        // Single of the notification.
        assertTrue(BookmarkUseCase.BookmarkUseCaseImpl(bookmarks, accounts, form(false)).execute(BookmarkUseCase.Input(stationRow, true))
            .materialize<Unit>().blockingGet().error is AccountsException.Unauthenticated)
        useCase.execute(BookmarkUseCase.Input(stationRow, true)).test().assertComplete()
        assertTrue(useCase.isSelected)
        fail = true
        // A failed removal leaves the station selected; only the successful retry clears
        // isSelected.
        useCase.execute(BookmarkUseCase.Input(stationRow, false)).test().assertError(IllegalStateException::class.java)
        assertTrue(useCase.isSelected)
        fail = false
        useCase.execute(BookmarkUseCase.Input(stationRow, false)).test().assertComplete()
        assertFalse(useCase.isSelected)
    }
}
