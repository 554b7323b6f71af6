package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import fo.s_2
import usecase.UseCase

/**
 * Same input as EnableBluetoothGardeVik; callers pass the prompt that requests enabling
 * Bluetooth.
 */
interface ToggleBluetoothGardeVik : UseCase<ToggleBluetoothGardeVik.Input, s_2<Boolean>> {

    data class Input(
        val trip: Trip,
        val askEnableBluetooth: () -> s_2<Boolean>)

    fun dispose()
}
