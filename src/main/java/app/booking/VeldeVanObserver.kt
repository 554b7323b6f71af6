/*
 * Streams the trip's lock state, pairs each new state with the previous one and keeps the latest
 * pair in lastVeldeVan. On an error other than HardwareDisabled it calls the input's doOnRetry and
 * resubscribes after five seconds. A HardwareDisabled error ends the stream, and the stream
 * completes right after it emits HANGED.
 */
package app.booking

import app.usecase.TripStateUseCase
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException
import com.telmerio.cyclocity.vls.domain.model.cgv.VeldeVan
import domain.repository.BikeHardwareRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VeldeVanObserver @Inject constructor(
    private val cgvRepository: BikeHardwareRepository
) : TripStateUseCase {
    override var lastVeldeVan: TripStateUseCase.TripStateOutput? = null

    private val disposer = CompositeDisposable()

    override fun execute(input: TripStateUseCase.TripStateInput): Observable<TripStateUseCase.TripStateOutput> {
        // Cancels any earlier observation so only one stream updates lastVeldeVan.
        dispose()

        return cgvRepository
            .observeVeldeVan(input.trip)
            .map {
                TripStateUseCase.TripStateOutput(
                    state = it,
                    lastState = lastVeldeVan?.state
                )
            }
            .doOnNext { lastVeldeVan = it }
            .onErrorResumeNext { error: Throwable ->
                return@onErrorResumeNext input.doOnRetry(error).andThen(Observable.error(error))
            }
            .retryWhen { it.flatMap { error: Throwable -> handleObserveError(error) } }
            .takeUntil { it.state == VeldeVan.HANGED }
            .doOnSubscribe(disposer::add)
    }

    override fun dispose() {
        disposer.clear()
    }

    private fun handleObserveError(error: Throwable): Observable<Long> {
        // Marks the state UNKNOWN and keeps the prior state as lastState, so the first emission
        // after a retry reports lastState UNKNOWN.
        lastVeldeVan = TripStateUseCase.TripStateOutput(
            VeldeVan.UNKNOWN,
            lastVeldeVan?.state
        )

        // A returned error stops retryWhen and reaches the subscriber; a timer emission
        // resubscribes to observeVeldeVan after five seconds.
        return when (error) {
            is CGVException.HardwareDisabled -> Observable.error(error)
            else -> Observable.timer(5, TimeUnit.SECONDS)
        }
    }
}
