package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import fo.s_2
import usecase.UseCase

/**
 * Output is wrapped in s_2; askEnableBluetooth is supplied by the caller so this use case can
 * request Bluetooth without owning any UI.
 */
interface StartGardeVik : UseCase<StartGardeVik.Input, s_2<Boolean>> {

    data class Input(
        val trip: Trip,
        val stations: List<OpenDataStation>,
        val myLocation: Location?,
        val askEnableBluetooth: () -> s_2<Boolean>)

    /**
     * Callers release held work through dispose when the trip screen ends.
     */
    fun dispose()
}
