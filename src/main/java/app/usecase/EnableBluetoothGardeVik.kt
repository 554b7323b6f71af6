/*
 * Use-case contract taking a trip and a caller-supplied Bluetooth prompt; it yields
 * Single<Boolean> and declares a separate dispose.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Single
import usecase.UseCase

interface EnableBluetoothGardeVik : UseCase<EnableBluetoothGardeVik.Input, Single<Boolean>> {

    data class Input(
        val trip: Trip,
        val askEnableBluetooth: () -> Single<Boolean>)

    fun dispose()
}
