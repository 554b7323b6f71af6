/*
 * Streams the account's ongoing trip, optionally with a cost counter. execute cancels earlier
 * subscriptions and rejects unauthenticated accounts. It then fetches the ongoing trips and keeps
 * the first one, optionally refetching it after five seconds. Finally it emits either the trip
 * alone or the trip followed by cost updates. Each fetched trip is also written to the public trip
 * property. Subscriptions are collected in a CompositeDisposable that dispose() clears.
 */
package app.booking

import account4.AccountForm
import app.service.TripService
import app.usecase.TripCounterUseCase
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OngoingGardeVikImpl
@Inject constructor(
    private val tripsRepository: TripService,
    private val authenticateUseCase: AccountForm
) : TripCounterUseCase {

    private val disposer = CompositeDisposable()

    override var trip: Trip? = null

    override fun execute(input: TripCounterUseCase.Input): Observable<TripCounterUseCase.Output> {
        this@OngoingGardeVikImpl.dispose()

        // The failure is returned as an error stream rather than thrown, so the subscriber
        // receives Unauthenticated through onError.
        if (!authenticateUseCase.state.valid) {
            return Observable.error(AccountsException.Unauthenticated())
        }

        // The !! throws NullPointerException at call time if a valid state has no account id.
        val accountId = authenticateUseCase.state.accountId!!

        return this@OngoingGardeVikImpl.fetchOngoingTrip(accountId)
            .flatMap { this@OngoingGardeVikImpl.selectTripForInput(input, this, accountId, it) }
            .flatMap { ongoingTrip: Trip ->
                this@OngoingGardeVikImpl.applyInputOptions(input, this, ongoingTrip)
            }
            .doOnSubscribe {
                this@OngoingGardeVikImpl.addToDisposer(disposer, it)
            }
    }


    private fun selectTripForInput(
        input: TripCounterUseCase.Input,
        useCase: OngoingGardeVikImpl,
        accountId: UUID,
        trip: Trip
    ): Observable<Trip> {
        // Either fetch the ongoing trip again with a 5 second timing, or keep the given one
        return if (input.withDebounce) {
            // delaySubscription holds back the second request for five seconds; its trip replaces
            // the first one and is stored again.
            useCase.fetchOngoingTrip(accountId).delaySubscription(5, TimeUnit.SECONDS)
        } else {
            Observable.just(trip)
        }
    }

    private fun applyInputOptions(
        input: TripCounterUseCase.Input,
        useCase: OngoingGardeVikImpl,
        trip: Trip
    ): Observable<TripCounterUseCase.Output> {
        // With the counter, the trip is emitted first with a null value, then once for each
        // computeTripCost value paired with it; for example, two computed values give three
        // outputs.
        return if (input.withCounter) {
            useCase.tripsRepository.computeTripCost(trip)
                .map { elapsedTimeMs ->
                    tripWithTimestamp(trip, elapsedTimeMs)
                }
                .startWithItem(TripCounterUseCase.Output(trip, null))
        } else {
            Observable.just(TripCounterUseCase.Output(trip, null))
        }
    }

    private fun tripWithTimestamp(
        trip: Trip,
        elapsedTimeMs: Long?
    ): TripCounterUseCase.Output = TripCounterUseCase.Output(trip, elapsedTimeMs)

    private fun fetchOngoingTrip(accountId: UUID): Observable<Trip> {
        return tripsRepository
            .getOnGoingTrips(accountId)
            .map(this@OngoingGardeVikImpl::firstTrip)
            .doOnNext { store(this, it) }
    }

    private fun addToDisposer(disposer: CompositeDisposable, it: Disposable) {
        disposer.add(it)
    }

    // first() throws NoSuchElementException on an empty list, which ends the stream with that
    // error.
    private fun firstTrip(it: List<Trip>) = it.first()

    private fun store(useCase: OngoingGardeVikImpl, trip: Trip) {
        // Written on every fetch, so trip keeps the most recently fetched ongoing trip even after
        // the stream ends or is disposed.
        useCase.trip = trip
    }

    override fun dispose() {
        disposer.clear()
    }
}
