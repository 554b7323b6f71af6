/*
 * Declares a trip check that yields a single boolean, plus a disposal hook.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import usecase.UseCase
import io.reactivex.rxjava3.core.Single

interface TripCheckUseCase : UseCase<Trip, Single<Boolean>> {

    fun dispose()

}
