package app.booking

import dateutil.retryWithDelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import domain.repository.BikeHardwareRepository
import io.reactivex.rxjava3.core.Single
import app.mvp.SessionView
import app.usecase.ToggleBluetoothGardeVik
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Check hardware status
 */
class HardwareCheckUseCase @Inject constructor(
    private val cgvRepository: BikeHardwareRepository,
    private val accountManager: SessionView
) : ToggleBluetoothGardeVik {

    private var disposer = CompositeDisposable()

    // The user is only asked when the hardware is off and the session view is not visible
    private fun requireHardware(input: ToggleBluetoothGardeVik.Input) = (if (cgvRepository.isHardwareAvailable()) {
        Single.just(true)
    } else if (accountManager.isVisible) {
        Single.just(true)
    } else {
        input.askEnableBluetooth()
    }).flatMap { enable ->
        cgvRepository.enableHardware(enable)
    }

    /**
     * Requires the hardware, then ends and validates the trip of [input]
     *
     * @param input provides the trip and the prompt to enable Bluetooth
     */
    override fun execute(input: ToggleBluetoothGardeVik.Input) = requireHardware(input)
        .flatMap {
            // Ending the trip is retried with a delay given in seconds before the error
            // propagates.
            cgvRepository.endTrip(input.trip).retryWithDelay(3L, 3L, TimeUnit.SECONDS)
        }
        .flatMap {
            // Validation runs only after the trip end succeeds.
            cgvRepository.validateTrip(input.trip)
        }
        .doOnSubscribe(disposer::add)

    override fun dispose() = disposer.clear()
}
