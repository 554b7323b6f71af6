/*
 * Ends a trip through the bike hardware repository and then validates the same trip, emitting the
 * validation's Boolean. Each execute call first clears earlier subscriptions. Every new
 * subscription is added to the shared CompositeDisposable, so dispose() can cancel it while the
 * object stays reusable.
 */
package app.booking

import app.usecase.TripCheckUseCase
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import domain.repository.BikeHardwareRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class CgvTripCheckUseCaseImpl
@Inject constructor(private val cgvRepository: BikeHardwareRepository) : TripCheckUseCase {

    private var disposer: CompositeDisposable = CompositeDisposable()

    override fun execute(input: Trip): Single<Boolean> {
        dispose()

        return cgvRepository.endTrip(input)
            .flatMap { loadCgvTrip(input, it) }
            .doOnSubscribe { addToDisposer(disposer, it) }
    }

    private fun addToDisposer(disposer: CompositeDisposable, disposable: Disposable) {
        disposer.add(disposable)
    }

    // The Boolean from endTrip is ignored, so validation runs whatever that value was; only an
    // endTrip error skips it.
    private fun loadCgvTrip(input: Trip, it: Boolean): SingleSource<out Boolean> {
        return cgvRepository.validateTrip(input)
    }

    override fun dispose() {
        disposer.clear()
    }

}
