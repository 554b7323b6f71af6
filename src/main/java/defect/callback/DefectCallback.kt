/*
 * Declares the callbacks a defect flow reports back through: a created booking, a trip counter
 * output, a bike defect result with its release response, and three separate error paths.
 */
package defect.callback

import app.bike.release.ReleaseBikeResponse as ReleaseBikeResponse2
import app.usecase.TripCounterUseCase
import booking.Booking as Booking2
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike

interface DefectCallback {

    fun onDefectCreated(booking: Booking2)
    fun onResult(output: TripCounterUseCase.Output)
    fun onError(throwable: Throwable)

    fun onBikeDefectCreated(bike: Bike, response: ReleaseBikeResponse2)
    fun onLoadError(throwable: Throwable)
    fun onBikeDefectError(bike: Bike, throwable: Throwable)
}
