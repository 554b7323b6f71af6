/*
 * Finds the station nearest to the given location, resolves it to a via station, then fetches the
 * account's ongoing trips and its valid subscriptions and offers. It picks the trip to use,
 * directly when there is exactly one, otherwise by letting the input choose a subscription. It
 * then posts a via for that trip's subscription. Steps pass the station and trips through fields,
 * and each subscription goes into a CompositeDisposable that dispose clears.
 */
package app.booking

import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import app.behavior.AppBehavior
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.nearby.findNearest
import app.nearby.findViaStation
import app.nearby.requireLocation as verifyLocationIsAvailable
import app.model.request.CreateVia
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.service.BikeService
import app.service.OfferService
import app.service.StationService2 as StationService
import app.service.SubscriptionService
import app.service.SubscriptionViaService
import app.service.TripService
import app.usecase.TripSubscriptionUseCase
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Adds the station found near the current location as a via of the account's ongoing trip
 */
class StartGardeVik @Inject constructor(
    private val behavior: AppBehavior,
    private val viaRepository: SubscriptionViaService,
    private val bikesRepository: BikeService,
    private val stationsRepository: StationService,
    private val subscriptionsRepository: SubscriptionService,
    private val offersRepository: OfferService,
    private val tripsRepository: TripService
) : TripSubscriptionUseCase {

    /**
     * Set once the via station is resolved, read when the via is posted.
     */
    private var station: OpenDataStation? = null

    /**
     * Written after the ongoing trips load and read by the next step, which passes it to
     * buildTripResult.
     */
    private var trips: List<Trip>? = null

    /**
     * clear disposes every held subscription but keeps the container usable for later execute
     * calls.
     */
    private var disposer = CompositeDisposable()

    /**
     * Check the status of the transaction
     */
    private fun checkTransactionState(state: TransactionState): Boolean =
        if (state == TransactionState.OK) {
            true
        } else {
            // Any state other than OK fails the chain with the state's name, e.g. NOK gives
            // TransactionException("NOK").
            throw ViaException.TransactionException(state.name)
        }

    /**
     * Load subscriptions and offers from repositories
     */
    private fun loadSubscriptionsAndOffers(accountId: UUID): Observable<Pair<List<Subscription>, List<Offer>>> =
        subscriptionsRepository.getAllValid(accountId, refresh = false).flatMap { subscriptions ->
            offersRepository.getOffers(refresh = false).map { subscriptions to it }
        }

    /**
     * Load [Trip] instances according to [subscriptions] and [offers]
     */
    private fun buildTripResult(
        input: TripSubscriptionUseCase.Input,
        trips: List<Trip>?,
        subscriptions: List<Subscription>,
        offers: List<Offer>
    ): Single<Trip> {
        // This throw happens inside the caller's flatMap, so RxJava delivers it as an error of the
        // Single.
        return if (trips == null) {
            throw ViaException.TransactionException(TransactionState.NOK.name)
        } else {
            // An empty list also takes the branch below.
            if (trips.size == 1) {
                Single.just(trips.first())
            } else {
                // After a one-second delay, the input picks a subscription from the loaded lists;
                // the first trip whose subscriptionId equals its id is returned, only the first
                // choice is used, and a choice with no matching trip ends in an error.
                Single.just(subscriptions)
                    .delay(1L, TimeUnit.SECONDS)
                    .flatMap {
                        input.getSubscription(subscriptions, offers).map { subscription ->
                            trips.first { trip -> trip.subscriptionId == subscription.id }
                        }.firstOrError()
                    }
            }
        }
    }

    /**
     * Add subscription to the selected [trip]
     */
    private fun addSubscription(
        accountId: UUID,
        station: OpenDataStation?,
        trip: Trip
    ): Single<Boolean> = if (station == null) {
        throw ViaException.TransactionException(TransactionState.NOK.name)
    } else {
        // The result goes through checkTransactionState, so only an OK state yields true.
        viaRepository.addSubscriptionVia(
            accountId = accountId,
            subscriptionId = trip.subscriptionId!!,
            createVia = CreateVia(stationId = station.id)
        )
            .map { checkTransactionState(it) }
    }

    /**
     * Each step starts only after the previous one emits, and an error in any step ends the Single
     * with that error.
     */
    override fun execute(input: TripSubscriptionUseCase.Input): Single<Boolean> =
        verifyLocationIsAvailable(input.myLocation)
            .flatMap { location ->
                findNearest(behavior, input.stations, location)
            }
            .flatMap { station ->
                findViaStation(station, bikesRepository, stationsRepository)
            }
            .flatMap { station ->
                this.station = station
                // Trips are refreshed, while subscriptions and offers below use refresh = false;
                // only the first emission is used.
                tripsRepository.getOnGoingTrips(input.accountId, refresh = true).firstOrError()
            }
            .flatMap { trips ->
                this.trips = trips
                // Offers are requested only after subscriptions emit, and only the first pair is
                // taken.
                loadSubscriptionsAndOffers(input.accountId).firstOrError()
            }
            .flatMap { (subscriptions, offers) ->
                buildTripResult(input, trips, subscriptions, offers)
            }
            .flatMap { trip -> addSubscription(input.accountId, station, trip) }
            .doOnSubscribe(disposer::add)

    override fun dispose() = disposer.clear()
}
