/*
 * Checks that the nearest station can take an overflow return, then starts the trip on the bike
 * hardware and attaches that station. The steps run in order: the user location must be available,
 * the nearest station is found, its overflow availability is checked, and only then is hardware
 * enabled, the trip started and the station attached. An error at any step ends the Single.
 * Subscriptions are kept in disposer so that dispose cancels work in flight.
 */
package app.booking

import app.behavior.AppBehavior
import app.mvp.SessionView
import app.nearby.findNearest
import app.nearby.requireLocation as verifyLocationIsAvailable
import app.service.BikeService
import app.service.StationService2 as StationRepository
import app.usecase.StartGardeVik
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.OverflowException
import domain.repository.BikeHardwareRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class ReturnStationValidator @Inject constructor(
    private val behavior: AppBehavior,
    private val cgvRepository: BikeHardwareRepository,
    private val stationsRepository: StationRepository,
    private val bikesRepository: BikeService,
    private val accountManager: SessionView
) : StartGardeVik {
    private val disposer = CompositeDisposable()

    override fun execute(input: StartGardeVik.Input): Single<Boolean> {
        return verifyLocationIsAvailable(input.myLocation)
            .flatMap { findNearest(behavior, input.stations, it) }
            .flatMap { checkStationAvailability(it) }
            .flatMap { checkHardwareAndStation(input, it) }
            .doOnSubscribe(disposer::add)
    }

    // Hardware is only requested from the user when it is neither enabled nor optional
    private fun requireHardware(input: StartGardeVik.Input): Single<Boolean> =
        when {
            cgvRepository.isHardwareAvailable() -> Single.just(true)
            accountManager.isVisible -> Single.just(true)
            else -> input.askEnableBluetooth()
        }.flatMap(cgvRepository::enableHardware)

    private fun checkStationAvailability(odStation: OpenDataStation): Single<OpenDataStation> {
        // If the main stands exceed this threshold from the behavior's feature contract, the
        // station counts as not full and overflow is refused.
        val minAndroidVersion = behavior.contract.features.overflowRestitutionThreshold

        return bikesRepository
            .getAll(odStation.id)
            .flatMap { stationsRepository.get(odStation.id) }
            .firstOrError()
            .flatMap { station ->
                when {
                    // The checks run in order. For example, with a threshold of 2, a station with
                    // 3 main stands fails as StationNotFull, while 2 main stands with 0 overflow
                    // stands fails as StandsUnavailable.
                    !station.hasOverflow -> Single.error<OpenDataStation>(OverflowException.Disabled())
                    station.availabilities.main.stands > minAndroidVersion -> Single.error<OpenDataStation>(OverflowException.StationNotFull())
                    station.availabilities.overflow.stands == 0 -> Single.error<OpenDataStation>(OverflowException.StandsUnavailable())
                    else -> Single.just(odStation)
                }
            }
    }

    private fun checkHardwareAndStation(
        input: StartGardeVik.Input, station: OpenDataStation
    ) = requireHardware(input)
        .flatMap { cgvRepository.startTrip(input.trip) }
        .flatMap { cgvRepository.attachStation(input.trip, station) }

    override fun dispose() {
        disposer.clear()
    }
}
