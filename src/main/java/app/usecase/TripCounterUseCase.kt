/*
 * Use-case contract whose flags select counter and debounce behaviour, emitting each trip with an
 * optional counter; it also exposes the current trip directly and declares dispose.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface TripCounterUseCase : UseCase<TripCounterUseCase.Input, Observable<TripCounterUseCase.Output>> {

    fun dispose()

    /**
     * Returns the current trip directly, outside the Observable stream.
     */
    val trip: Trip?

    data class Input(val withCounter: Boolean, val withDebounce: Boolean)

    data class Output(val trip: Trip, val counter: Long?)
}
