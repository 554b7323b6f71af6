package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import core.UseCase
import fo.Single

/**
 * Takes a trip and emits one Boolean result.
 */
interface TripCheckUseCase : UseCase<Trip, Single<Boolean>> {

    fun dispose()

}
