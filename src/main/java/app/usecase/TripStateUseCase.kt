/*
 * Declares a use case that streams VeldeVan state outputs for a trip, taking a retry callback that
 * maps an error to a completable.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.cgv.VeldeVan
import usecase.UseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface TripStateUseCase : UseCase<TripStateUseCase.TripStateInput, Observable<TripStateUseCase.TripStateOutput>> {

    data class TripStateInput(
        val trip: Trip,
        val doOnRetry: (Throwable) -> Completable
    )

    data class TripStateOutput(
        val state: VeldeVan,
        val lastState: VeldeVan? = null
    ) {
        /**
         * Computed once at construction; true whenever lastState is null, since state itself is
         * never null.
         */
        val changed: Boolean = state != lastState
    }

    /** The last state seen, kept between observations. */
    var lastVeldeVan: TripStateOutput?

    fun dispose()

}
