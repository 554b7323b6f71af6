/*
 * Makes sure the bike hardware is enabled, reads the trip's lock state and ends the trip when that
 * state calls for it. execute runs requireHardware, then a state fetch wrapped in retryWithDelay,
 * then endTrip for UNKNOWN, CAN_NOT_BE_LOCKED or TECHNICAL_ISSUE. Every other state emits true.
 * Each subscription is added to disposer so that dispose can cancel pending work.
 */
package app.booking

import com.telmerio.cyclocity.vls.domain.model.cgv.VeldeVan
import app.mvp.SessionView
import app.usecase.EnableBluetoothGardeVik
import dateutil.retryWithDelay
import domain.repository.BikeHardwareRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BikeLockChecker @Inject constructor(
    private val cgvRepository: BikeHardwareRepository,
    private val accountManager: SessionView
) : EnableBluetoothGardeVik {
    private val disposer = CompositeDisposable()

    override fun execute(input: EnableBluetoothGardeVik.Input): Single<Boolean> {
        return requireHardware(input)
            .flatMap { cgvRepository.getVeldeVan(input.trip).retryWithDelay(3, 3, TimeUnit.SECONDS) }
            .flatMap {
                when (it) {
                    VeldeVan.UNKNOWN,
                    VeldeVan.CAN_NOT_BE_LOCKED,
                    VeldeVan.TECHNICAL_ISSUE -> cgvRepository.endTrip(input.trip)

                    else -> Single.just(true)
                }
            }
            .doOnSubscribe(disposer::add)
    }

    // Hardware is only requested from the user when it is neither enabled nor optional
    private fun requireHardware(input: EnableBluetoothGardeVik.Input): Single<Boolean> =
        when {
            cgvRepository.isHardwareAvailable() -> Single.just(true)
            // When accountManager.isVisible is true the user is not prompted, but enableHardware
            // is still called with true.
            accountManager.isVisible -> Single.just(true)
            else -> input.askEnableBluetooth()
        }.flatMap(cgvRepository::enableHardware)

    override fun dispose() {
        // clear disposes the tracked subscriptions but leaves the container usable for later
        // execute calls.
        disposer.clear()
    }
}
