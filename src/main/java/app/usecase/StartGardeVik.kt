package app.usecase

import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Single
import usecase.UseCase

/**
 * Output is wrapped in Single; askEnableBluetooth is supplied by the caller so this use case can
 * request Bluetooth without owning any UI.
 */
interface StartGardeVik : UseCase<StartGardeVik.Input, Single<Boolean>> {

    data class Input(
        val trip: Trip,
        val stations: List<OpenDataStation>,
        val myLocation: Location?,
        val askEnableBluetooth: () -> Single<Boolean>)

    /**
     * Callers release held work through dispose when the trip screen ends.
     */
    fun dispose()
}
