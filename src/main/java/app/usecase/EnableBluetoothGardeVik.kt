package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import fo.s_2
import usecase.UseCase

/**
 * Turns on Bluetooth for a trip, delegating the user prompt to askEnableBluetooth.
 */
interface EnableBluetoothGardeVik : UseCase<EnableBluetoothGardeVik.Input, s_2<Boolean>> {

    data class Input(
        val trip: Trip,
        val askEnableBluetooth: () -> s_2<Boolean>)

    fun dispose()
}
