package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Single
import usecase.UseCase

/**
 * Same input as EnableBluetoothGardeVik; callers pass the prompt that requests enabling
 * Bluetooth.
 */
interface ToggleBluetoothGardeVik : UseCase<ToggleBluetoothGardeVik.Input, Single<Boolean>> {

    data class Input(
        val trip: Trip,
        val askEnableBluetooth: () -> Single<Boolean>)

    fun dispose()
}
